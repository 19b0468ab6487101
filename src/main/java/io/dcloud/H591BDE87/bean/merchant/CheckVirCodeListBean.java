/*
 * Bundles a list of virtual codes with a user's nickname and image URL and passes them between
 * Android components as one Parcelable. The outer writeToParcel writes the list with writeList and
 * the user with writeParcelable, and each nested class's writeToParcel then flattens its own
 * fields. Reading reverses this through the nested CREATOR fields, which the Parcel finds through
 * the class loaders passed to readArrayList and readParcelable. Each VirCodeListBean also carries
 * a selection flag that travels with it.
 */
package io.dcloud.H591BDE87.bean.merchant;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CheckVirCodeListBean implements Parcelable {
    private ArrayList<VirCodeListBean> virCodeList;
    private UserBean user;

    public CheckVirCodeListBean() {
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public ArrayList<VirCodeListBean> getVirCodeList() {
        return virCodeList;
    }

    public void setVirCodeList(ArrayList<VirCodeListBean> virCodeList) {
        this.virCodeList = virCodeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element's class name before its fields, and writeParcelable does
        // the same for user; a null list or null user is written as a null marker and reads back
        // as null.
        dest.writeList(this.virCodeList);
        dest.writeParcelable(this.user, flags);
    }

    protected CheckVirCodeListBean(Parcel in) {
        // The class loaders let the Parcel resolve the recorded class names to VirCodeListBean and
        // UserBean; reads follow the write order, list first, then user.
        this.virCodeList = in.readArrayList(VirCodeListBean.class.getClassLoader());
        this.user = in.readParcelable(UserBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CheckVirCodeListBean> CREATOR = new Parcelable.Creator<CheckVirCodeListBean>() {
        @Override
        public CheckVirCodeListBean createFromParcel(Parcel source) {
            return new CheckVirCodeListBean(source);
        }

        @Override
        public CheckVirCodeListBean[] newArray(int size) {
            return new CheckVirCodeListBean[size];
        }
    };

    /**
     * Nested and static with its own CREATOR, so it can be parcelled inside the outer bean or on
     * its own.
     */
    public static class UserBean implements Parcelable {

        private String nickName;
        private String imageUrl;

        public UserBean() {
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // nickName goes before imageUrl, and the Parcel constructor below must read them in
            // that same order.
            dest.writeString(this.nickName);
            dest.writeString(this.imageUrl);
        }

        protected UserBean(Parcel in) {
            this.nickName = in.readString();
            this.imageUrl = in.readString();
        }

        public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel source) {
                return new UserBean(source);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };
    }

    public static class VirCodeListBean implements Parcelable {
        /**
         * Declared first but serialized last, as one byte after denomination; a new field must go
         * at the same position in both writeToParcel and the Parcel constructor.
         */
        private boolean isSelect;//是否选择
        private int orderType;
        private String useScope;
        private String virProductName;
        private int virState;
        private int userId;
        private String virCode;
        /**
         * A double written with writeDouble, so a fractional value such as 9.5 survives
         * parcelling.
         */
        private double denomination;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getUseScope() {
            return useScope;
        }

        public void setUseScope(String useScope) {
            this.useScope = useScope;
        }

        public String getVirProductName() {
            return virProductName;
        }

        public void setVirProductName(String virProductName) {
            this.virProductName = virProductName;
        }

        public int getVirState() {
            return virState;
        }

        public void setVirState(int virState) {
            this.virState = virState;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getVirCode() {
            return virCode;
        }

        public void setVirCode(String virCode) {
            this.virCode = virCode;
        }

        public double getDenomination() {
            return denomination;
        }

        public void setDenomination(double denomination) {
            this.denomination = denomination;
        }

        /**
         * Starts with isSelect false, ints at 0, denomination at 0.0 and Strings null.
         */
        public VirCodeListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.orderType);
            dest.writeString(this.useScope);
            dest.writeString(this.virProductName);
            dest.writeInt(this.virState);
            dest.writeInt(this.userId);
            dest.writeString(this.virCode);
            dest.writeDouble(this.denomination);
            // The flag travels as a single byte: true writes 1, false writes 0.
            dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        }

        protected VirCodeListBean(Parcel in) {
            this.orderType = in.readInt();
            this.useScope = in.readString();
            this.virProductName = in.readString();
            this.virState = in.readInt();
            this.userId = in.readInt();
            this.virCode = in.readString();
            this.denomination = in.readDouble();
            // Any nonzero byte reads as true, so the 1 written for a selected code comes back as
            // isSelect true.
            this.isSelect = in.readByte() != 0;
        }

        /**
         * Looked up through the class loader when readArrayList rebuilds each list element.
         */
        public static final Parcelable.Creator<VirCodeListBean> CREATOR = new Parcelable.Creator<VirCodeListBean>() {
            @Override
            public VirCodeListBean createFromParcel(Parcel source) {
                return new VirCodeListBean(source);
            }

            @Override
            public VirCodeListBean[] newArray(int size) {
                return new VirCodeListBean[size];
            }
        };
    }
}
