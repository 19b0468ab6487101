/*
 * Carries a result made of a message, a numeric code, a success flag, an extra message, a PiBean
 * of four int counters and a list of DataBean entries, and makes the whole tree Parcelable.
 * Parceling the outer bean also parcels the nested PiBean through writeParcelable and each
 * DataBean through writeList. Each nested class therefore needs its own CREATOR to be read back.
 * Within each class, the write and read methods must keep the same order, because Parcel values
 * are positional.
 */
package io.dcloud.H591BDE87.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SetPayPwdBean implements Parcelable {


    public String msg;
    public PiBean pi;
    public String ExtMsg;
    public int code;
    public boolean success;
    /**
     * Elements are DataBean objects. When parceled, they are written through writeList and read
     * back into an ArrayList, so a rebuilt copy holds an ArrayList even if the original was
     * another List type.
     */
    public List<DataBean> data;

    public SetPayPwdBean() {
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PiBean getPi() {
        return pi;
    }

    public void setPi(PiBean pi) {
        this.pi = pi;
    }

    public String getExtMsg() {
        return ExtMsg;
    }

    public void setExtMsg(String extMsg) {
        ExtMsg = extMsg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * success is written first, as one byte (1 or 0), even though it is declared after msg and pi;
     * the constructor reads it first as well. pi is written with writeParcelable, which records
     * the class name ahead of PiBean's own fields. A null pi or a null data list is written as a
     * null marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.msg);
        dest.writeInt(this.code);
        dest.writeParcelable(this.pi, flags);
        dest.writeString(this.ExtMsg);
        dest.writeList(this.data);
    }

    /**
     * Reads in writeToParcel order. Any nonzero byte becomes true, so 1 gives true and 0 gives
     * false. readParcelable and readArrayList take the nested classes' class loaders so they can
     * find PiBean and DataBean; a null marker comes back as null.
     */
    protected SetPayPwdBean(Parcel in) {
        this.success = in.readByte() != 0;
        this.msg = in.readString();
        this.code = in.readInt();
        this.pi = in.readParcelable(PiBean.class.getClassLoader());
        this.ExtMsg = in.readString();
        this.data = in.readArrayList(DataBean.class.getClassLoader());
    }

    /**
     * Rebuilds outer beans from a Parcel; the nested PiBean and DataBean values are rebuilt
     * through their own CREATOR fields.
     */
    public static final Creator<SetPayPwdBean> CREATOR = new Creator<SetPayPwdBean>() {
        @Override
        public SetPayPwdBean createFromParcel(Parcel source) {
            return new SetPayPwdBean(source);
        }

        @Override
        public SetPayPwdBean[] newArray(int size) {
            return new SetPayPwdBean[size];
        }
    };

    /**
     * Four int counters, parceled in declaration order: Limit, Page, Count, AllPages. No relation
     * between them is checked here, so a Page larger than AllPages passes through unchanged.
     */
    public static class PiBean implements Parcelable {


        private int Limit;
        private int Page;
        private int Count;
        private int AllPages;

        public PiBean() {
        }

        public int getLimit() {
            return Limit;
        }

        public void setLimit(int Limit) {
            this.Limit = Limit;
        }

        public int getPage() {
            return Page;
        }

        public void setPage(int Page) {
            this.Page = Page;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public int getAllPages() {
            return AllPages;
        }

        public void setAllPages(int AllPages) {
            this.AllPages = AllPages;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.Limit);
            dest.writeInt(this.Page);
            dest.writeInt(this.Count);
            dest.writeInt(this.AllPages);
        }

        protected PiBean(Parcel in) {
            this.Limit = in.readInt();
            this.Page = in.readInt();
            this.Count = in.readInt();
            this.AllPages = in.readInt();
        }

        public static final Parcelable.Creator<PiBean> CREATOR = new Parcelable.Creator<PiBean>() {
            @Override
            public PiBean createFromParcel(Parcel source) {
                return new PiBean(source);
            }

            @Override
            public PiBean[] newArray(int size) {
                return new PiBean[size];
            }
        };
    }

    /**
     * One data entry made of seven int amounts and types plus a list of Integer values. The ints
     * are parceled in declaration order and the list goes last. readArrayList uses Integer's class
     * loader and returns an ArrayList, or null when null was written.
     */
    public static class DataBean implements Parcelable {


        private int Freight;
        private int FreightType;
        private int GoldenPay;
        private int PointPay;
        private int GoldenSpecialPay;
        private int OrderPayType;
        private int OtherCoinPay;
        private List<Integer> OrderProductSysNos;

        public DataBean() {
        }

        public int getFreight() {
            return Freight;
        }

        public void setFreight(int Freight) {
            this.Freight = Freight;
        }

        public int getFreightType() {
            return FreightType;
        }

        public void setFreightType(int FreightType) {
            this.FreightType = FreightType;
        }

        public int getGoldenPay() {
            return GoldenPay;
        }

        public void setGoldenPay(int GoldenPay) {
            this.GoldenPay = GoldenPay;
        }

        public int getPointPay() {
            return PointPay;
        }

        public void setPointPay(int PointPay) {
            this.PointPay = PointPay;
        }

        public int getGoldenSpecialPay() {
            return GoldenSpecialPay;
        }

        public void setGoldenSpecialPay(int GoldenSpecialPay) {
            this.GoldenSpecialPay = GoldenSpecialPay;
        }

        public int getOrderPayType() {
            return OrderPayType;
        }

        public void setOrderPayType(int OrderPayType) {
            this.OrderPayType = OrderPayType;
        }

        public int getOtherCoinPay() {
            return OtherCoinPay;
        }

        public void setOtherCoinPay(int OtherCoinPay) {
            this.OtherCoinPay = OtherCoinPay;
        }

        public List<Integer> getOrderProductSysNos() {
            return OrderProductSysNos;
        }

        public void setOrderProductSysNos(List<Integer> OrderProductSysNos) {
            this.OrderProductSysNos = OrderProductSysNos;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.Freight);
            dest.writeInt(this.FreightType);
            dest.writeInt(this.GoldenPay);
            dest.writeInt(this.PointPay);
            dest.writeInt(this.GoldenSpecialPay);
            dest.writeInt(this.OrderPayType);
            dest.writeInt(this.OtherCoinPay);
            // writeList stores each Integer element with a type tag, so the list is read back
            // element for element, including any null elements.
            dest.writeList(this.OrderProductSysNos);
        }

        protected DataBean(Parcel in) {
            this.Freight = in.readInt();
            this.FreightType = in.readInt();
            this.GoldenPay = in.readInt();
            this.PointPay = in.readInt();
            this.GoldenSpecialPay = in.readInt();
            this.OrderPayType = in.readInt();
            this.OtherCoinPay = in.readInt();
            this.OrderProductSysNos = in.readArrayList(Integer.class.getClassLoader());
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
