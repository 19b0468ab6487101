package io.dcloud.H591BDE87.utils.config;

/**
 * des:常量
 */
public class PictureConfig {
    //拍照
    public static final int SINGLE = 1;
    //从相册选择
    public static final int MULTIPLE = 2;
    //个人账户提现用户银行卡正面(结算)
    public static final int COLLECTION_REQUEST_PERSONAL_CARD_POSITIVE = 5002;
    //个人账户提现用户银行卡反面(结算)
    public static final int COLLECTION_REQUEST_PERSONAL_CARD_SIDE = 5003;
    //个人账户提现确认函信(结算)
    public static final int COLLECTION_REQUEST_PERSONAL_CONFIRMLETTER = 5004;
    //经办人手持确认函信(结算)
    public static final int COLLECTION_REQUEST_PERSONAL_HANDLE_CONFIRMLETTER = 5005;
    //个人账户提现银行卡(结算)
    public static final int COLLECTION_REQUEST_PERSONAL_BANK_CARD = 5001;


}
