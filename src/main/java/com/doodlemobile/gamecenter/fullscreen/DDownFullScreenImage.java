/*
 * Fetches a full-screen promotional image, caches its bytes under a filename made by
 * Base64-encoding the image URI, and decodes it into a bitmap held in a static field. It also
 * posts a form to a server URL taken from a string resource and turns the first entry of the reply
 * into a DFullScreenGame handed to FullScreen. The static byte array links isImageExist and
 * DownFullScreenPic: the existence check fills it from the cache, and the download method then
 * decodes whatever it holds, so the check must run before decoding.
 */
package com.doodlemobile.gamecenter.fullscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.doodlemobile.gamecenter.DoodleMobileAnaylise;
import com.doodlemobile.gamecenter.net.DFetchManager;
import com.doodlemobile.gamecenter.utils.DBase64;
import com.doodlemobile.gamecenter.utils.DDes;
import com.doodlemobile.gamecenter.utils.DFillPro;
import com.doodlemobile.gamecenter.utils.DGlobalParams;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class DDownFullScreenImage {
	private Context mContext = null;
	/**
	 * Static, so all instances share it; isImageExist leaves any cached bytes here as a side
	 * effect.
	 */
	private static byte[] mImageArray = null;
	/**
	 * Static, so getFullScreenPic returns the last bitmap decoded by any instance, or null until a
	 * decode succeeds.
	 */
	private static Bitmap pic =null;

	
	public DDownFullScreenImage(Context context) {
		mContext = context;
	}
	public Bitmap getFullScreenPic(){
		
		return pic;	
	}
	
	/**
	 * Returns true only when bytes came from the cache or the network and BitmapFactory decoded
	 * them; any exception is printed and gives false.
	 */
	public boolean DownFullScreenPic(Context context, String uri) {
	
		if (context == null || uri == null)
			return false;
		this.mContext = context;
		boolean ret = false;
		try {
						
			// A true result means mImageArray already holds the cached bytes, so the cached branch
			// needs no read of its own.
			if (!this.isImageExist(this.mContext, uri)) {
				mImageArray = DFetchManager.getImageFromNet(uri);
				if (mImageArray != null && mImageArray.length > 0) {
					// Same naming as isImageExist, so a later call finds this file and skips the
					// download.
					String filename = new String(DBase64.encode(uri
							.getBytes()));
					if (DFillPro.SDCard.hasSDCard())
						DFillPro.SDCard.saveFile(filename, mImageArray);
					else
						DFillPro.innerPhone.saveFile(filename, mImageArray,
								this.mContext);
				}
			} else {
				Log.i("dmplatform", "FullScreen image is already in sdcard or files!");
			}
			
			// An empty array passes this check, but decodeByteArray then gives null, so ret stays
			// false.
			if (mImageArray != null) {
				pic = BitmapFactory.decodeByteArray(mImageArray,0,mImageArray.length);				
				if (pic != null) {
					Log
							.i("dmplatform","FullScreen image is decoded successfully!");				
					ret = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Looks on the SD card first, then in internal storage, and returns true only for a non-empty
	 * byte array.
	 */
	public boolean isImageExist(Context context, String uri) {
		String filename = new String(DBase64.encode(uri.getBytes()));
		if (DFillPro.SDCard.hasSDCard()) {
			mImageArray = DFillPro.SDCard.getFile(filename);
			// A zero-length file on the SD card is deleted and treated as missing, so the internal
			// copy or a new download is used instead.
			if (mImageArray != null && mImageArray.length == 0) {
				DFillPro.SDCard.deleteFile(filename);
				mImageArray = null;
			}
		}
		if (mImageArray == null)
			mImageArray = DFillPro.innerPhone.getFile(filename, context);
		if (mImageArray != null && mImageArray.length > 0)
			return true;
		else
			return false;
	}

	/**
	 * Builds three form fields: api (the DES-encoded API name), pi (installed package names with
	 * "=" appended) and ve (the app version).
	 */
	private static List<NameValuePair> getHost(Context context) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		String pro = "DownloadScreenImageAPI";

		BasicNameValuePair p1 = new BasicNameValuePair("api", DDes
				.getEncString(pro));
		params.add(p1);

		String packageInfo = DoodleMobileAnaylise.getInstalledAllDMPkgName();
		packageInfo += "=";

		BasicNameValuePair p2 = new BasicNameValuePair("pi", packageInfo);
		params.add(p2);

		BasicNameValuePair p = new BasicNameValuePair("ve", "" + DoodleMobileAnaylise.getDMAppVersion());
		params.add(p);

		return params;
	}
	
	/**
	 * Returns Client_SUCCESS only when the reply decodes, its code equals Client_SUCCESS and the
	 * first game is passed to FullScreen; otherwise Client_ERROR.
	 */
	public static int connectServer(Context context) {
		
		
		int result = DGlobalParams.Client_ERROR;
		BasicHttpParams httpParams = new BasicHttpParams();
		// Both the connect and the read timeout are 20000 ms.
		HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
		HttpConnectionParams.setSoTimeout(httpParams, 20000);
		HttpClient httpclient = new DefaultHttpClient(httpParams);
		// The URL is looked up by name at run time in the host app's "promo_server_url" string
		// resource.
		String url = context.getString(context.getResources().getIdentifier(
				"promo_server_url", "string", context.getPackageName()));
		HttpPost method = new HttpPost(url);
		try {
			method.setEntity(new UrlEncodedFormEntity(getHost(context), "utf-8"));
			HttpResponse httpResponse = httpclient.execute(method);
			BufferedReader buffer = new BufferedReader(new InputStreamReader(
					httpResponse.getEntity().getContent()));
			StringBuffer strBuffer = new StringBuffer();
			char[] chars = new char[1024];
			int tmp = 0;
			while ((tmp = buffer.read(chars)) != -1)
				strBuffer.append(new String(chars, 0, tmp));
			// the server reply is DES-encrypted JSON
			String strResponse = DDes.getDesString(strBuffer.toString());
			JSONObject jsonObject = null;
			if (strResponse != null){
				jsonObject = new JSONObject(strResponse);
				String msg = (String)jsonObject.get("msg");
				jsonObject.put("msg", msg);
				Integer code =  (Integer)jsonObject.get("code");
				jsonObject.put("code", code);
			}
			int status = (Integer) jsonObject.get("code");
			if (status == DGlobalParams.Client_SUCCESS) {
				String msg = (String) jsonObject.get("msg");
				// msg holds a JSON array as a string; only element 0 is used.
				JSONArray jsonArray = new JSONArray(msg);
				JSONObject game = (JSONObject) jsonArray.get(0);
				String marketUri = (String) game.get("marketuri");
				String featureUri = (String) game.get("featureuri");
				
				if (FullScreen.isLandscape()) {
					// String.replace changes every ".jpg", e.g. "a.jpg" becomes "a_l.jpg".
					featureUri = featureUri.replace(".jpg","_l.jpg");
				}
				DFullScreenGame fsGame  = new DFullScreenGame(marketUri,featureUri);
				FullScreen.setFullScreenGame(context,fsGame);
				result = DGlobalParams.Client_SUCCESS;
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs in finally, so connections are released on success and on error alike.
			httpclient.getConnectionManager().shutdown();
		}

		return result;

	}
	
}
