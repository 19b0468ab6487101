/*
 * Carries one shopping-cart row through Android Parcels: its ids, count, user, flag, state and
 * update time as strings, plus a nested GoodsBean. writeToParcel emits the seven strings and then
 * the goods object in a fixed order. The Parcel constructor reads them back in that same order, so
 * CREATOR can rebuild an equal copy on the receiving side.
 */
package io.dcloud.H591BDE87.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShoppingCartBean implements Parcelable{

    /**
     * Fields are package-private, so code in the same package can read and assign them directly
     * without going through the setters.
     */
    String shoppingGoodsID;
    String goodsID;
    String shoppingCount;
    String userID;
    String flag;
    String state;
    String updateTime;
    GoodsBean goods;

    public String getShoppingGoodsID() {
        return shoppingGoodsID;
    }

    public void setShoppingGoodsID(String shoppingGoodsID) {
        this.shoppingGoodsID = shoppingGoodsID;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getShoppingCount() {
        return shoppingCount;
    }

    public void setShoppingCount(String shoppingCount) {
        this.shoppingCount = shoppingCount;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This is the only constructor, so code outside the package and its subclasses gets instances
     * from CREATOR. Reads must stay in the exact order that writeToParcel writes, because a Parcel
     * stores values by position and not by name.
     */
    protected ShoppingCartBean(Parcel in) {
        shoppingGoodsID = in.readString();
        goodsID = in.readString();
        shoppingCount = in.readString();
        userID = in.readString();
        flag = in.readString();
        state = in.readString();
        updateTime = in.readString();
        // Uses GoodsBean's class loader so the nested object's class can be resolved when the
        // Parcel is read. A null goods written by writeParcelable comes back as null.
        goods = in.readParcelable(GoodsBean.class.getClassLoader());
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shoppingGoodsID);
        dest.writeString(this.goodsID);
        dest.writeString(this.shoppingCount);
        dest.writeString(this.userID);
        dest.writeString(this.flag);
        dest.writeString(this.state);
        dest.writeString(this.updateTime);
        dest.writeParcelable(this.goods, flags);
    }
    public static final Creator<ShoppingCartBean> CREATOR = new Creator<ShoppingCartBean>() {
        @Override
        public ShoppingCartBean createFromParcel(Parcel source) {
            return new ShoppingCartBean(source);
        }

        @Override
        public ShoppingCartBean[] newArray(int size) {
            return new ShoppingCartBean[size];
        }
    };

}
