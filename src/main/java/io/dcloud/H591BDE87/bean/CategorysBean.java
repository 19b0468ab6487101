/*
 * Holds five category strings and makes them Parcelable. writeToParcel writes the five strings in
 * a fixed order, and the Parcel constructor reads them back in that same order. CREATOR is the
 * entry point Android uses to rebuild instances and arrays from a Parcel. The accessors only read
 * or write single fields.
 */
package io.dcloud.H591BDE87.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CategorysBean implements Parcelable
{
	private String ShowCategory_Name;
	private String ShowCategory_Class;
	private String ShowCategory_Link;
	private String ShowCategory_SysNo;
	private String ShowCategory_Path;

	public String getShowCategory_Name()
	{
		return ShowCategory_Name;
	}

	public void setShowCategory_Name(String showCategory_Name)
	{
		ShowCategory_Name = showCategory_Name;
	}

	public String getShowCategory_Class()
	{
		return ShowCategory_Class;
	}

	public void setShowCategory_Class(String showCategory_Class)
	{
		ShowCategory_Class = showCategory_Class;
	}

	public String getShowCategory_Link()
	{
		return ShowCategory_Link;
	}

	public void setShowCategory_Link(String showCategory_Link)
	{
		ShowCategory_Link = showCategory_Link;
	}

	public String getShowCategory_SysNo()
	{
		return ShowCategory_SysNo;
	}

	public void setShowCategory_SysNo(String showCategory_SysNo)
	{
		ShowCategory_SysNo = showCategory_SysNo;
	}

	public String getShowCategory_Path()
	{
		return ShowCategory_Path;
	}

	public void setShowCategory_Path(String showCategory_Path)
	{
		ShowCategory_Path = showCategory_Path;
	}


	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * The write order must match the read order in the Parcel constructor exactly. Because all
	 * five fields are strings, a mismatch would not fail; it would silently put values into the
	 * wrong fields.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(ShowCategory_Name);
		dest.writeString(ShowCategory_Class);
		dest.writeString(ShowCategory_Link);
		dest.writeString(ShowCategory_SysNo);
		dest.writeString(ShowCategory_Path);
	}

	public CategorysBean()
	{
	}

	/**
	 * Reads the fields in the order writeToParcel wrote them; readString gives back null wherever
	 * a null was written.
	 */
	protected CategorysBean(Parcel in) {
		ShowCategory_Name = in.readString();
		ShowCategory_Class = in.readString();
		ShowCategory_Link = in.readString();
		ShowCategory_SysNo = in.readString();
		ShowCategory_Path = in.readString();
	}

	/**
	 * Android looks up this public static CREATOR field by name to rebuild instances. newArray
	 * returns an array of the given size filled with nulls.
	 */
	public static final Creator<CategorysBean> CREATOR = new Creator<CategorysBean>() {
		@Override
		public CategorysBean createFromParcel(Parcel in) {
			return new CategorysBean(in);
		}

		@Override
		public CategorysBean[] newArray(int size) {
			return new CategorysBean[size];
		}
	};
}
