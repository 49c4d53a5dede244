package com.zenverex.emu.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

/**
 * Lets thumbnail rows take Bitmap values.
 */
public class EmuMenuDlg3$MyViewBinder implements SimpleAdapter.ViewBinder
{	
	final EmuMenuDlg3 dlg;
	public EmuMenuDlg3$MyViewBinder(EmuMenuDlg3 dlg)
	{
		this.dlg = dlg;		
	}
	
	/**
	 * Returning false for anything other than a Bitmap in an ImageView leaves text and resource
	 * ids to SimpleAdapter's default binding.
	 */
	@Override
	public boolean setViewValue(View view, Object data, String textRepresentation) 
	{
		boolean bRet = false;
		
		if ( (view instanceof ImageView) & (data instanceof Bitmap) )
		{
			ImageView image = (ImageView) view;
			Bitmap png = (Bitmap) data;
			image.setImageBitmap(png);
			bRet = true;
		}
			
		return bRet;
	}
}
