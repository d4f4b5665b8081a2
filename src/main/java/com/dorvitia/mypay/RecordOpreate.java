package com.dorvitia.mypay;

import android.content.Context;
import android.content.SharedPreferences;

public class RecordOpreate {

	   Context context;
	   public static RecordOpreate instance;
	   public String gameData="gamedata";
	   public String jihuo="jihuo";

	   public void init(Context context1){
		   context=context1;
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
	  
	   public void saveData(String key,String vlaue)//保存信息
	   {
		   SharedPreferences.Editor sharedata = context.getSharedPreferences("gamedata", 0).edit();
			sharedata.putString(key,vlaue);
			sharedata.commit();
	   }
	   
	   public String getData(String key)//读取信息
	   {
		   SharedPreferences gameData=context.getSharedPreferences("gamedata", 0);
		   String jihuo=gameData.getString(key, null);
		   return jihuo;
	   }
}
