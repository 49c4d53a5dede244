package com.CG.WlanGame.business;

import com.CG.WlanGame.Const.ConstDef;
import com.CG.WlanGame.Net.ProtcBase;

/**
 * Builds the login request (type 101). Its fields are laid out in fixed widths: the user ID,
 * password, phone type, a four-int SDK version, then the ISP and city ints.
 */
class MsgLogin extends ProtcBase {
	public byte[] UserID = new byte[17];
	public byte[] UserPasswd=new byte[256];
	public short stPhoneType=2;
	public int[] dwSDKVerSion = new int[4];
	public int iISP=0;
	public int iCITY=0;
	final Authorize owner;

	public MsgLogin(Authorize authorize,String UserID,String UserPasswd,int branch,int city) 
	{
		super();
		owner = authorize;
		Head.stType=101;
		// 8+17+256+2+16+4+4 = 307 bytes.
		Head.stLength=8 + this.UserID.length+this.UserPasswd.length+ 2 +dwSDKVerSion.length*4+4+4;  //头长度 + UserID 长度 + UserPasswd 长度 + 其余字段长度
		// Byte counts, cut to the fixed field widths.
		byte[] id = UserID.getBytes(), passwd = UserPasswd.getBytes();
		// Both strings are encoded with the platform default charset and cut to 17 and 256 bytes.
		// Shorter values leave the rest of the field as zero bytes.
		System.arraycopy(id, 0, this.UserID, 0, Math.min(id.length, this.UserID.length));
		System.arraycopy(passwd, 0, this.UserPasswd, 0, Math.min(passwd.length, this.UserPasswd.length));
		String SDKVersion = "1.0.0.1";
		String[] str=SDKVersion.split("\\.");  
		for (int i=0;i<str.length&&i<dwSDKVerSion.length;i++)
		{
			dwSDKVerSion[i]=Integer.parseInt(str[i]);
		}
		this.iISP = branch;
		this.iCITY = city;
		
	}



	public byte[] getMsg()
	{
		byte[] buf=new byte[Head.stLength];
		Head.get(buf, 0);
		int index=8;
		System.arraycopy(UserID, 0, buf, index, UserID.length);
		index+=UserID.length;
		System.arraycopy(UserPasswd, 0, buf, index, UserPasswd.length);
		index+=UserPasswd.length;
		// The phone type, 2 by default, is written as two bytes right after the password field.
		ConstDef.short2byteArray(stPhoneType, buf, index);
		index+=2;
		for (int i=0;i<dwSDKVerSion.length;i++)
		{
			ConstDef.int2byteArray(dwSDKVerSion[i], buf, index);
			index+=4;
		}
		
		ConstDef.int2byteArray(iISP, buf, index);
		index+=4;
		ConstDef.int2byteArray(iCITY, buf, index);
		index+=4;

		return buf;
		
	}

}
