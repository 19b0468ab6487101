/*
 * Pairs an int background type with a button text. Both are set through the only constructor and
 * can be changed later through setters; there is no no-argument constructor.
 */
package io.dcloud.H591BDE87.bean;

public class CurButtonBean
{
	private int		bgType;
	private String	btnTxt;

	public CurButtonBean(int bgType, String btnTxt)
	{
		this.bgType = bgType;
		this.btnTxt = btnTxt;
	}

	public int getBgType()
	{
		return bgType;
	}

	public void setBgType(int bgType)
	{
		this.bgType = bgType;
	}

	public String getBtnTxt()
	{
		return btnTxt;
	}

	public void setBtnTxt(String btnTxt)
	{
		this.btnTxt = btnTxt;
	}

}
