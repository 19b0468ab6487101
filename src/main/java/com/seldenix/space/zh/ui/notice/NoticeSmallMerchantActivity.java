package com.seldenix.space.zh.ui.notice;

/**
 * 小微商户公告: the small merchant's store notices, the same list as the merchant's (both log in
 * as a store).
 */
public class NoticeSmallMerchantActivity extends NoticeBigMerchantActivity {
}
