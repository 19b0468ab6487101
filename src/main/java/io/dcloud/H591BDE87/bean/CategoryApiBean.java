/*
 * Holds a category API response parsed by fastjson. It has a Result status block, a Content block
 * that keeps the category payload as a raw string, and a name with a three-level tree of
 * second-type and level-type entries. Each objectFromData factory parses a JSON string straight
 * into its own class, and fastjson fills the fields through the public setters. The Parcelable
 * part carries no field data, so an instance rebuilt from a Parcel has every field null.
 */
package io.dcloud.H591BDE87.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class CategoryApiBean implements Parcelable {

    /**
     * Status block of the response, holding code, msg and business_code.
     */
    private ResultBean Result;
    /**
     * Category payload, holding text that is not parsed here.
     */
    private ContentBean Content;

    /**
     * This parses the string with fastjson. Malformed JSON throws a fastjson JSONException, and
     * keys that match no property are ignored.
     */
    public static CategoryApiBean objectFromData(String str) {

        return JSONObject.parseObject(str, CategoryApiBean.class);
    }

    /**
     * fastjson needs this public no-argument constructor to build the object, so it must stay
     * alongside the Parcel constructor.
     */
    public CategoryApiBean() {
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean Content) {
        this.Content = Content;
    }

    /**
     * The nested classes are static so that fastjson can instantiate them without an outer
     * CategoryApiBean.
     */
    public static class ResultBean {

        /**
         * code and business_code are int primitives, so they stay 0 when the JSON has no such
         * keys.
         */
        private int code;
        private String msg;
        private int business_code;

        /**
         * str must be the status object itself, because this parses into ResultBean directly and
         * does not look for an enclosing key.
         */
        public static ResultBean objectFromData(String str) {

            return JSONObject.parseObject(str, ResultBean.class);
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getBusiness_code() {
            return business_code;
        }

        public void setBusiness_code(int business_code) {
            this.business_code = business_code;
        }
    }

    /**
     * CategoryContent is kept as a raw string, and any further parsing of it happens outside this
     * class.
     */
    public static class ContentBean {
        private String CategoryContent;

        /**
         * As with ResultBean, str must be the content object itself, not the whole response.
         */
        public static ContentBean objectFromData(String str) {

            return JSONObject.parseObject(str, ContentBean.class);
        }

        public String getCategoryContent() {
            return CategoryContent;
        }

        public void setCategoryContent(String CategoryContent) {
            this.CategoryContent = CategoryContent;
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the parcelled contents hold no special objects such as file
        // descriptors.
        return 0;
    }

    /**
     * No field is written, so Result, Content, name and the type list are not carried through a
     * Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * This reads nothing from the Parcel, which matches writeToParcel writing nothing.
     */
    protected CategoryApiBean(Parcel in) {
    }

    /**
     * Android looks this field up by name to rebuild instances. createFromParcel goes through the
     * empty Parcel constructor, and newArray only allocates an array of null slots.
     */
    public static final Creator<CategoryApiBean> CREATOR = new Creator<CategoryApiBean>() {
        @Override
        public CategoryApiBean createFromParcel(Parcel source) {
            return new CategoryApiBean(source);
        }

        @Override
        public CategoryApiBean[] newArray(int size) {
            return new CategoryApiBean[size];
        }
    };

    /**
     * name and proProductSecondTypeVos are filled only when the parsed JSON carries those keys.
     * They are independent of Result and Content.
     */
    private String name;
    private List<ProProductSecondTypeVosBean> proProductSecondTypeVos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ProProductSecondTypeVosBean> getProProductSecondTypeVos() {
        return proProductSecondTypeVos;
    }

    public void setProProductSecondTypeVos(List<ProProductSecondTypeVosBean> proProductSecondTypeVos) {
        this.proProductSecondTypeVos = proProductSecondTypeVos;
    }

    /**
     * Second level of the tree: a named group holding a list of level-type leaves.
     */
    public static class ProProductSecondTypeVosBean {

        private String name;
        private List<ProProductLevelTypeVosBean> proProductLevelTypeVos;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ProProductLevelTypeVosBean> getProProductLevelTypeVos() {
            return proProductLevelTypeVos;
        }

        public void setProProductLevelTypeVos(List<ProProductLevelTypeVosBean> proProductLevelTypeVos) {
            this.proProductLevelTypeVos = proProductLevelTypeVos;
        }

        /**
         * Leaf of the tree, with an id, a display name and an image URL string. id is an int, so
         * it reads 0 when absent.
         */
        public static class ProProductLevelTypeVosBean {

            private int id;
            private String name;
            private String imgUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
