/*
 * Stores string flags in the private "gamedata" SharedPreferences file through a static singleton.
 * init must be called first to supply the Context; on first run, detected by a missing gamedata
 * key, it writes gamedata "true" and jihuo "false".
 */
package com.dorvitia.mypay;

import android.content.Context;
import android.content.SharedPreferences;

public class RecordOpreate {

	   Context context;
	   public static RecordOpreate instance;
	   public String gameData="gamedata";
	   public String jihuo="jihuo";

	   public void init(Context context){
		   this.context=context;
		   instance = this;
		   if(getData(gameData)==null){
			   saveData(gameData, "true");
			   initGame();
		   }
		   else {
			getData(gameData).equals("true");
		}
		  
	   }
	   
	   
	   public static RecordOpreate getInstance(){
			if(instance==null){
				instance = new RecordOpreate();
			}
			return instance;
			
		}
	   
	   
	   private void initGame()
	   {
		   saveData(jihuo,"false");
	   }
	   
	   private void jihuoGame()
	   {
		   saveData(jihuo,"true");
	   }
	  
	   public void saveData(String key,String value)//保存信息
	   {
		   SharedPreferences.Editor editor = context.getSharedPreferences("gamedata", Context.MODE_PRIVATE).edit();
			editor.putString(key,value);
			// commit writes synchronously before returning.
			editor.commit();
	   }
	   
	   public String getData(String key)//读取信息
	   {
		   SharedPreferences preferences=context.getSharedPreferences("gamedata", Context.MODE_PRIVATE);
		   // Returns null for a key that was never saved.
		   return preferences.getString(key, null);
	   }
}
