/*
 * Carries one shopping-cart entry between Android components as a Parcel. The entry holds listing,
 * stock and selection flags, quantities and limits, a creation timestamp, fee and gold-bean
 * payment values, and a nested SkuBean with product data. The Parcel constructor and writeToParcel
 * must match field for field, because a Parcel is read strictly in the order it was written. The
 * platform rebuilds instances through CREATOR, and the public no-argument constructors let callers
 * build entries through setters.
 */
package io.dcloud.H591BDE87.adapter.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class ShoppingCartGoodInfoBean implements Parcelable {

    /**
     * Reads in the exact order writeToParcel writes: isPutaway, isHave, amount, isSelected,
     * limitAmount, createTime, freeFee, isGoldBeanPay, freeNum, then sku. Adding, removing or
     * reordering a field on one side only shifts every later read onto the wrong bytes.
     */
    protected ShoppingCartGoodInfoBean(Parcel in) {
        isPutaway = in.readInt();
        // isHave travels as one byte; any nonzero byte reads back as true.
        isHave = in.readByte() != 0;
        amount = in.readInt();
        isSelected = in.readInt();
        limitAmount = in.readInt();
        createTime = in.readLong();
        freeFee = in.readInt();
        isGoldBeanPay = in.readInt();
        freeNum = in.readInt();
        // The SkuBean class loader lets the nested object's CREATOR be found; a sku written as
        // null reads back as null.
        sku = in.readParcelable(SkuBean.class.getClassLoader());
    }



    /**
     * Required by Parcelable: the platform calls createFromParcel to rebuild an entry and newArray
     * to make typed arrays of them.
     */
    public static final Creator<ShoppingCartGoodInfoBean> CREATOR = new Creator<ShoppingCartGoodInfoBean>() {
        @Override
        public ShoppingCartGoodInfoBean createFromParcel(Parcel in) {
            return new ShoppingCartGoodInfoBean(in);
        }

        @Override
        public ShoppingCartGoodInfoBean[] newArray(int size) {
            return new ShoppingCartGoodInfoBean[size];
        }
    };

    public int getFreeNum() {
        return freeNum;
    }

    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
    }

    private int freeNum;

    public SkuBean getSku() {
        return sku;
    }

    public void setSku(SkuBean sku) {
        this.sku = sku;
    }

    /**
     * Nested product details; a null value is carried through parceling in both directions.
     */
    private SkuBean sku;
    private int isPutaway;
    private boolean isHave;
    private int amount;
    private int isSelected;
    private int limitAmount;
    /**
     * The only long field, written with writeLong and read with readLong at the same position;
     * reading it as an int would misalign every later field.
     */
    private long createTime;
    private int freeFee;
    private int isGoldBeanPay;

    public ShoppingCartGoodInfoBean() {
    }

    public int getIsPutaway() {
        return isPutaway;
    }

    public void setIsPutaway(int isPutaway) {
        this.isPutaway = isPutaway;
    }

    public boolean isIsHave() {
        return isHave;
    }

    public void setIsHave(boolean isHave) {
        this.isHave = isHave;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public int getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(int limitAmount) {
        this.limitAmount = limitAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFreeFee() {
        return freeFee;
    }

    public void setFreeFee(int freeFee) {
        this.freeFee = freeFee;
    }

    public int getIsGoldBeanPay() {
        return isGoldBeanPay;
    }

    public void setIsGoldBeanPay(int isGoldBeanPay) {
        this.isGoldBeanPay = isGoldBeanPay;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int flags are written with writeInt at full width, so values other than 0 and 1
        // survive a round trip; only isHave is narrowed to a byte.
        dest.writeInt(isPutaway);
        dest.writeByte((byte) (isHave ? 1 : 0));
        dest.writeInt(amount);
        dest.writeInt(isSelected);
        dest.writeInt(limitAmount);
        dest.writeLong(createTime);
        dest.writeInt(freeFee);
        dest.writeInt(isGoldBeanPay);
        dest.writeInt(freeNum);
        // The same flags are passed on, so the nested SkuBean is written in the same context as
        // this entry.
        dest.writeParcelable(sku, flags);
    }

    /**
     * Product data for one cart entry: ids, price and share price as doubles, image URL and name
     * strings, model, stock, source type and import flag.
     */
    public static class SkuBean implements Parcelable {

        private int id;
        private int productId;
        private double price;
        private String imageUrl;
        private String productName;
        private int productModel;
        private int stock;
        private double sharePrice;
        private int sourceType;
        private int importFlag;

        public SkuBean() {
        }
        /**
         * Matches writeToParcel below in order: id, productId, price, imageUrl, productName,
         * productModel, stock, sharePrice, sourceType, importFlag. The two doubles and the two
         * strings must keep their positions.
         */
        protected SkuBean(Parcel in) {
            id = in.readInt();
            productId = in.readInt();
            price = in.readDouble();
            // readString gives back null where a null was written, so imageUrl and productName may
            // be null after a round trip.
            imageUrl = in.readString();
            productName = in.readString();
            productModel = in.readInt();
            stock = in.readInt();
            sharePrice = in.readDouble();
            sourceType = in.readInt();
            importFlag = in.readInt();
        }

        public static final Creator<SkuBean> CREATOR = new Creator<SkuBean>() {
            @Override
            public SkuBean createFromParcel(Parcel in) {
                return new SkuBean(in);
            }

            @Override
            public SkuBean[] newArray(int size) {
                return new SkuBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getProductModel() {
            return productModel;
        }

        public void setProductModel(int productModel) {
            this.productModel = productModel;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public double getSharePrice() {
            return sharePrice;
        }

        public void setSharePrice(double sharePrice) {
            this.sharePrice = sharePrice;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public int getImportFlag() {
            return importFlag;
        }

        public void setImportFlag(int importFlag) {
            this.importFlag = importFlag;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, so an unset image URL or name is sent as null rather than
            // failing.
            dest.writeInt(id);
            dest.writeInt(productId);
            dest.writeDouble(price);
            dest.writeString(imageUrl);
            dest.writeString(productName);
            dest.writeInt(productModel);
            dest.writeInt(stock);
            dest.writeDouble(sharePrice);
            dest.writeInt(sourceType);
            dest.writeInt(importFlag);
        }
    }


}
