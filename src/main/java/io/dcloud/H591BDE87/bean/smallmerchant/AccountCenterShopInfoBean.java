/*
 * Moves shop account data between Android components through the Parcelable mechanism.
 * writeToParcel flattens the fields, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in the same order. The nested MessageListBean follows the same pattern
 * and travels inside the outer parcel as a typed list, so reading the outer object also rebuilds
 * each message through MessageListBean.CREATOR. Outside parcelling, both classes are plain holders
 * with getters and setters.
 */
package io.dcloud.H591BDE87.bean.smallmerchant;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description:账户中心 小铺主账号信息父类
 * 
 */


public class AccountCenterShopInfoBean implements Parcelable {

    private double shopAwardAmount;//小铺主 赏金收益
    private String imageUrl;//店铺头像
    private double canWithAmount;//可提现赏金
    private String shopName;//店铺名字
    private int shopId;
    private double withdrawAmount;//提现赏金
    private List<MessageListBean> messageList;

    public AccountCenterShopInfoBean() {
    }


    /**
     * Reads in exactly the order writeToParcel writes: double, string, double, string, int,
     * double, then the list. A Parcel carries no field names, so adding, removing or reordering a
     * field on one side only shifts every later read onto the wrong bytes.
     */
    protected AccountCenterShopInfoBean(Parcel in) {
        shopAwardAmount = in.readDouble();
        imageUrl = in.readString();
        canWithAmount = in.readDouble();
        shopName = in.readString();
        shopId = in.readInt();
        withdrawAmount = in.readDouble();
        // createTypedArrayList rebuilds each element with the nested CREATOR and returns an
        // ArrayList; a null list written by writeTypedList comes back as null, not as an empty
        // list.
        messageList = in.createTypedArrayList(MessageListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the Parcel constructor reads against, so the two must
        // change together.
        dest.writeDouble(shopAwardAmount);
        dest.writeString(imageUrl);
        dest.writeDouble(canWithAmount);
        dest.writeString(shopName);
        dest.writeInt(shopId);
        dest.writeDouble(withdrawAmount);
        // writeTypedList calls each element's writeToParcel, so the nested class's own field order
        // is also part of this parcel's layout.
        dest.writeTypedList(messageList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to recreate instances; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<AccountCenterShopInfoBean> CREATOR = new Creator<AccountCenterShopInfoBean>() {
        @Override
        public AccountCenterShopInfoBean createFromParcel(Parcel in) {
            return new AccountCenterShopInfoBean(in);
        }

        @Override
        public AccountCenterShopInfoBean[] newArray(int size) {
            return new AccountCenterShopInfoBean[size];
        }
    };

    public double getShopAwardAmount() {
        return shopAwardAmount;
    }

    public void setShopAwardAmount(double shopAwardAmount) {
        this.shopAwardAmount = shopAwardAmount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getCanWithAmount() {
        return canWithAmount;
    }

    public void setCanWithAmount(double canWithAmount) {
        this.canWithAmount = canWithAmount;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public double getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageListBean> messageList) {
        this.messageList = messageList;
    }

    /**
     * Its entries are written last in the outer parcel, one after another. A layout change here
     * does not shift the outer fields, but it must still match between this class's own read and
     * write.
     */
    public static class MessageListBean implements Parcelable {

        private Object changedDate;
        private Object changedUser;
        private String messageDesc;
        private String messageTitle;
        private int createUser;
        private int id;
        private int shopId;
        private Object state;
        private String createDate;

        public MessageListBean() {
        }


        // changedDate, changedUser and state are not parcelled
        protected MessageListBean(Parcel in) {
            // Reads two strings, three ints, then createDate, mirroring writeToParcel below; after
            // unparcelling, the three Object fields stay null.
            messageDesc = in.readString();
            messageTitle = in.readString();
            createUser = in.readInt();
            id = in.readInt();
            shopId = in.readInt();
            createDate = in.readString();
        }



        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Parcel constructor above; an int written where a string
            // is read corrupts every later field of this entry and of every entry after it.
            dest.writeString(messageDesc);
            dest.writeString(messageTitle);
            dest.writeInt(createUser);
            dest.writeInt(id);
            dest.writeInt(shopId);
            dest.writeString(createDate);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MessageListBean> CREATOR = new Creator<MessageListBean>() {
            @Override
            public MessageListBean createFromParcel(Parcel in) {
                return new MessageListBean(in);
            }

            @Override
            public MessageListBean[] newArray(int size) {
                return new MessageListBean[size];
            }
        };

        public Object getChangedDate() {
            return changedDate;
        }

        public void setChangedDate(Object changedDate) {
            this.changedDate = changedDate;
        }

        public Object getChangedUser() {
            return changedUser;
        }

        public void setChangedUser(Object changedUser) {
            this.changedUser = changedUser;
        }

        public String getMessageDesc() {
            return messageDesc;
        }

        public void setMessageDesc(String messageDesc) {
            this.messageDesc = messageDesc;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        public int getCreateUser() {
            return createUser;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
