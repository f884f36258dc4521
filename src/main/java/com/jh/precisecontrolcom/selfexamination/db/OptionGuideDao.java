/*
 * Keeps OptionGuide records in a local SQLite table and reads, inserts, updates and deletes them
 * through the DataBaseManager singleton. Each read, write and delete opens the shared database
 * with getDb, runs one statement or query, and calls closeDb in a finally block, so no call leaves
 * the database open for the next one. Read methods copy every cursor row into a new OptionGuide,
 * turning the text columns isChecked, uploadStatus, PicType and fiveSetType into a boolean and
 * ints. Inserts and updates run inside a transaction. Rows are keyed by Id and grouped by
 * InspectOptionId, and uploadStatus, PicType and VideoPath serve as filters.
 */
package com.jh.precisecontrolcom.selfexamination.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;

import com.jh.precisecontrolinterface.model.OptionGuide;

import java.util.ArrayList;
import java.util.List;

public class OptionGuideDao extends TableDAO {
	/**
	 * Lazily created shared instance returned by getInstantion.
	 */
	private static OptionGuideDao dDao;
	/**
	 * Public, static and not final, so every SQL string below is built from whatever value this
	 * holds when the method runs.
	 */
	public static String tableName = "OptionGuide";
	public OptionGuideDao(Context context) {
		super(context);
	}

	/**
	 * Creates the instance on the first call and keeps that first Context. The null check is not
	 * synchronized, so two threads calling at once can each build an instance.
	 */
	public static OptionGuideDao getInstantion(Context context) {
		if (dDao == null) {
			dDao = new OptionGuideDao(context);
		}
		return dDao;
	}

	/**
	 * Returns every row, or an empty list when no database is open. Any exception stops the loop,
	 * and the list keeps only the rows read before the failing one. This method does not read
	 * fiveSetType.
	 */
	public List<OptionGuide> query() {
		List<OptionGuide> list = new ArrayList<OptionGuide>();
		SQLiteDatabase db = getDb();
		if (db != null) {
			Cursor cursor = null;
			try {
				cursor = db.rawQuery("select * from " + tableName, null);

				while (cursor.moveToNext()) {
					OptionGuide tmp = new OptionGuide();
					tmp.setId(cursor.getString(cursor.getColumnIndex("Id")));
					tmp.setText(cursor.getString(cursor.getColumnIndex("Text")));
					tmp.setAppId(cursor.getString(cursor.getColumnIndex("AppId")));
					tmp.setPicture(cursor.getString(cursor.getColumnIndex("Picture")));
					tmp.setInspectOptionId(cursor.getString(cursor.getColumnIndex("InspectOptionId")));
					tmp.setLocalImgPath(cursor.getString(cursor.getColumnIndex("localImgPath")));
					tmp.setNetImgPath(cursor.getString(cursor.getColumnIndex("netImgPath")));
					tmp.setOriginalPic(cursor.getString(cursor.getColumnIndex("originalPic")));
					// A NULL isChecked makes equals throw, which ends the loop. Only the text "1"
					// maps to true.
					tmp.setChecked(cursor.getString(cursor.getColumnIndex("isChecked")).equals("1"));
					// parseInt throws on NULL or non-numeric text. Inserts here store these
					// columns as decimal text, for example "0".
					tmp.setUploadStatus(Integer.parseInt(cursor.getString(cursor.getColumnIndex("uploadStatus"))));
					tmp.setPicType(Integer.parseInt(cursor.getString(cursor.getColumnIndex("PicType"))));
					tmp.setVideoId(cursor.getString(cursor.getColumnIndex("VideoId")));
					tmp.setVideoPath(cursor.getString(cursor.getColumnIndex("videoPath")));
					list.add(tmp);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
				closeDb();
			}
		}
		return list;
	}

	/**
	 * Opens the database through DataBaseManager. Every method below pairs this call with closeDb.
	 */
	public SQLiteDatabase getDb() {
		return DataBaseManager.getInstance().openDatabase();
	}
	public void closeDb() {
		DataBaseManager.getInstance().closeDatabase();
	}

	/**
	 * Same row mapping as query, limited to one uploadStatus value. A null argument is bound as
	 * the text "null" by String.valueOf, so it matches no status written by the inserts.
	 */
	public List<OptionGuide> queryByUploadStatus(String uploadStatus) {
		List<OptionGuide> list = new ArrayList<OptionGuide>();
		SQLiteDatabase db = getDb();
		if (db != null) {
			Cursor cursor = null;
			try {
				cursor = db.rawQuery("select * from " + tableName + " where uploadStatus = ?", new String[]{String.valueOf(uploadStatus)});

				while (cursor.moveToNext()) {
					OptionGuide tmp = new OptionGuide();
					tmp.setId(cursor.getString(cursor.getColumnIndex("Id")));
					tmp.setText(cursor.getString(cursor.getColumnIndex("Text")));
					tmp.setAppId(cursor.getString(cursor.getColumnIndex("AppId")));
					tmp.setPicture(cursor.getString(cursor.getColumnIndex("Picture")));
					tmp.setInspectOptionId(cursor.getString(cursor.getColumnIndex("InspectOptionId")));
					tmp.setLocalImgPath(cursor.getString(cursor.getColumnIndex("localImgPath")));
					tmp.setNetImgPath(cursor.getString(cursor.getColumnIndex("netImgPath")));
					tmp.setOriginalPic(cursor.getString(cursor.getColumnIndex("originalPic")));
					tmp.setChecked(cursor.getString(cursor.getColumnIndex("isChecked")).equals("1"));
					tmp.setUploadStatus(Integer.parseInt(cursor.getString(cursor.getColumnIndex("uploadStatus"))));
					tmp.setPicType(Integer.parseInt(cursor.getString(cursor.getColumnIndex("PicType"))));
					tmp.setVideoId(cursor.getString(cursor.getColumnIndex("VideoId")));
					tmp.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
					list.add(tmp);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
				closeDb();
			}
		}
		return list;
	}
	/**
	 * Returns rows whose uploadStatus equals either argument. For example ("0","2") returns rows
	 * in status 0 or 2 in one query. Unlike the one-argument version, it also reads fiveSetType.
	 */
	public List<OptionGuide> queryByUploadStatus(String uploadStatus,String otherUploadStatus) {
		List<OptionGuide> list = new ArrayList<OptionGuide>();
		SQLiteDatabase db = getDb();
		if (db != null) {
			Cursor cursor = null;
			try {
				cursor = db.rawQuery("select * from " + tableName + " where uploadStatus = ? or uploadStatus= ?", new String[]{String.valueOf(uploadStatus), String.valueOf(otherUploadStatus)});

				while (cursor.moveToNext()) {
					OptionGuide tmp = new OptionGuide();
					tmp.setId(cursor.getString(cursor.getColumnIndex("Id")));
					tmp.setText(cursor.getString(cursor.getColumnIndex("Text")));
					tmp.setAppId(cursor.getString(cursor.getColumnIndex("AppId")));
					tmp.setPicture(cursor.getString(cursor.getColumnIndex("Picture")));
					tmp.setInspectOptionId(cursor.getString(cursor.getColumnIndex("InspectOptionId")));
					tmp.setLocalImgPath(cursor.getString(cursor.getColumnIndex("localImgPath")));
					tmp.setNetImgPath(cursor.getString(cursor.getColumnIndex("netImgPath")));
					tmp.setOriginalPic(cursor.getString(cursor.getColumnIndex("originalPic")));
					tmp.setChecked(cursor.getString(cursor.getColumnIndex("isChecked")).equals("1"));
					tmp.setUploadStatus(Integer.parseInt(cursor.getString(cursor.getColumnIndex("uploadStatus"))));
					tmp.setPicType(Integer.parseInt(cursor.getString(cursor.getColumnIndex("PicType"))));
					tmp.setVideoId(cursor.getString(cursor.getColumnIndex("VideoId")));
					tmp.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
					tmp.setFiveSetType(Integer.parseInt(cursor.getString(cursor.getColumnIndex("fiveSetType"))));
					list.add(tmp);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
				closeDb();
			}
		}
		return list;
	}
	//查询视频为空的数据
	public List<OptionGuide> queryNullVideo() {
		List<OptionGuide> list = new ArrayList<OptionGuide>();
		SQLiteDatabase db = getDb();
		if (db != null) {
			Cursor cursor = null;
			try {
				// Selects rows with PicType 2 whose VideoPath is the empty string. SQL NULL does
				// not equal '', so only rows with an empty stored path match. InsertOneToTable
				// writes "" when the record has no video path, and updateGuideVideoPath takes a
				// row out of this result once it sets a path.
				cursor = db.rawQuery("select * from " + tableName + " where VideoPath = '' and PicType= '2'", null);

				while (cursor.moveToNext()) {
					OptionGuide tmp = new OptionGuide();
					tmp.setId(cursor.getString(cursor.getColumnIndex("Id")));
					tmp.setText(cursor.getString(cursor.getColumnIndex("Text")));
					tmp.setAppId(cursor.getString(cursor.getColumnIndex("AppId")));
					tmp.setPicture(cursor.getString(cursor.getColumnIndex("Picture")));
					tmp.setInspectOptionId(cursor.getString(cursor.getColumnIndex("InspectOptionId")));
					tmp.setLocalImgPath(cursor.getString(cursor.getColumnIndex("localImgPath")));
					tmp.setNetImgPath(cursor.getString(cursor.getColumnIndex("netImgPath")));
					tmp.setOriginalPic(cursor.getString(cursor.getColumnIndex("originalPic")));
					tmp.setChecked(cursor.getString(cursor.getColumnIndex("isChecked")).equals("1"));
					tmp.setUploadStatus(Integer.parseInt(cursor.getString(cursor.getColumnIndex("uploadStatus"))));
					tmp.setPicType(Integer.parseInt(cursor.getString(cursor.getColumnIndex("PicType"))));
					tmp.setVideoId(cursor.getString(cursor.getColumnIndex("VideoId")));
					tmp.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
					tmp.setFiveSetType(Integer.parseInt(cursor.getString(cursor.getColumnIndex("fiveSetType"))));
					list.add(tmp);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
				closeDb();
			}
		}
		return list;
	}
	/**
	 * The only synchronized method here. It locks on this instance and returns all guides that
	 * share one InspectOptionId.
	 */
	public synchronized List<OptionGuide> getByInspectOptionId(String InspectOptionId){
		List<OptionGuide> list = new ArrayList<OptionGuide>();
		SQLiteDatabase db = getDb();
		if(db != null){
			Cursor cursor = null;
			try{
				cursor = db.rawQuery("select * from "+tableName+" where InspectOptionId = ?", new String[]{String.valueOf(InspectOptionId)});
				while(cursor.moveToNext()){
					OptionGuide tmp = new OptionGuide();
					tmp.setId(cursor.getString(cursor.getColumnIndex("Id")));
					tmp.setText(cursor.getString(cursor.getColumnIndex("Text")));
					tmp.setAppId(cursor.getString(cursor.getColumnIndex("AppId")));
					tmp.setPicture(cursor.getString(cursor.getColumnIndex("Picture")));
					tmp.setInspectOptionId(cursor.getString(cursor.getColumnIndex("InspectOptionId")));
					tmp.setLocalImgPath(cursor.getString(cursor.getColumnIndex("localImgPath")));
					tmp.setNetImgPath(cursor.getString(cursor.getColumnIndex("netImgPath")));
					tmp.setOriginalPic(cursor.getString(cursor.getColumnIndex("originalPic")));
					tmp.setChecked(cursor.getString(cursor.getColumnIndex("isChecked")).equals("1"));
					tmp.setUploadStatus(Integer.parseInt(cursor.getString(cursor.getColumnIndex("uploadStatus"))));
					tmp.setPicType(Integer.parseInt(cursor.getString(cursor.getColumnIndex("PicType"))));
					tmp.setVideoId(cursor.getString(cursor.getColumnIndex("VideoId")));
					tmp.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
					tmp.setFiveSetType(Integer.parseInt(cursor.getString(cursor.getColumnIndex("fiveSetType"))));
					list.add(tmp);
				}
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				if(cursor != null)cursor.close();
				closeDb();
			}
		}
		return list;
	}
	/**
	 * Returns null when no row matches or no database is open. If several rows share the Id, each
	 * pass overwrites tmp, so the last row wins. If a column fails to parse, the partly filled
	 * object built so far is still returned.
	 */
	public OptionGuide getById(String Id){
		OptionGuide tmp = null;
		SQLiteDatabase db = getDb();
		if(db != null){
			Cursor cursor = null;
			try{
				cursor = db.rawQuery("select * from "+tableName+" where Id = ?", new String[]{String.valueOf(Id)});
				while(cursor.moveToNext()){
					 tmp = new OptionGuide();
					tmp.setId(cursor.getString(cursor.getColumnIndex("Id")));
					tmp.setText(cursor.getString(cursor.getColumnIndex("Text")));
					tmp.setAppId(cursor.getString(cursor.getColumnIndex("AppId")));
					tmp.setPicture(cursor.getString(cursor.getColumnIndex("Picture")));
					tmp.setInspectOptionId(cursor.getString(cursor.getColumnIndex("InspectOptionId")));
					tmp.setLocalImgPath(cursor.getString(cursor.getColumnIndex("localImgPath")));
					tmp.setNetImgPath(cursor.getString(cursor.getColumnIndex("netImgPath")));
					tmp.setOriginalPic(cursor.getString(cursor.getColumnIndex("originalPic")));
					tmp.setChecked(cursor.getString(cursor.getColumnIndex("isChecked")).equals("1"));
					tmp.setUploadStatus(Integer.parseInt(cursor.getString(cursor.getColumnIndex("uploadStatus"))));
					tmp.setPicType(Integer.parseInt(cursor.getString(cursor.getColumnIndex("PicType"))));
					tmp.setVideoId(cursor.getString(cursor.getColumnIndex("VideoId")));
					tmp.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
					tmp.setFiveSetType(Integer.parseInt(cursor.getString(cursor.getColumnIndex("fiveSetType"))));
				}
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				if(cursor != null)cursor.close();
				closeDb();
			}
		}
		return tmp;
	}
	 /** 
     * 获取数据总数量 
     * @return 
     */  
        public int getSumNum() {  
            // Counts rows by stepping through a full select. It returns 0 when no database is open
            // or when the query fails.
            int sumNum = 0;  
            SQLiteDatabase db = getDb();  
            if (db != null) {  
                Cursor cursor = null;  
                try {  
                    cursor = db.rawQuery("select * from " + tableName, null);  
                    while (cursor.moveToNext()) {  
                        sumNum++;  
                    }  
                } catch (Exception e) {  
                    e.printStackTrace();  
                } finally {  
                    if (cursor != null)  
                        cursor.close();  
                    closeDb();  
                }  
            }  
            return sumNum;  
        }  
	/**
	 * Writes the whole list in one transaction with one compiled statement whose bindings are
	 * overwritten for each row. If any row throws, setTransactionSuccessful is skipped and
	 * endTransaction rolls back every row of the call. For example, with three records where the
	 * second has a null text, none of the three is stored. An empty list commits nothing.
	 */
	public void InsertDataToTable(List<OptionGuide> userList) {
		SQLiteDatabase db = getDb();
		if (db != null) {
			String sql = "insert into " + tableName
					+ "(Id,Text,AppId,Picture,InspectOptionId,localImgPath,netImgPath,isChecked,uploadStatus,PicType,fiveSetType)" +
					" values(?,?,?,?,?,?,?,?,?,?,?)";
			SQLiteStatement stat = db.compileStatement(sql);
			db.beginTransaction();
			try {
				// Only these eleven columns are written; originalPic, VideoId and VideoPath are
				// not set by this insert. Any null getter makes bindString throw and stops the
				// loop.
				for (int i = 0; i < userList.size(); i++) {
					OptionGuide tmp = userList.get(i);
					stat.bindString(1, tmp.getId());
					stat.bindString(2, tmp.getText());
					stat.bindString(3, tmp.getAppId());
					stat.bindString(4, tmp.getPicture());
					stat.bindString(5, tmp.getInspectOptionId());
					stat.bindString(6, tmp.getLocalImgPath());
					stat.bindString(7, tmp.getNetImgPath());
					stat.bindString(8, tmp.isChecked()?"1":"0");
					stat.bindString(9, ""+tmp.getUploadStatus());
					stat.bindString(10, ""+tmp.getPicType());
					stat.bindString(11, ""+tmp.getFiveSetType());
					stat.executeInsert();
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
				closeDb();
			}
		}
	}
	/**
	 * Skips the insert when getById already finds the Id, so an existing row is left as it is and
	 * nothing is overwritten. That check opens and closes the database, and this method then opens
	 * it again for the insert.
	 */
	public void InsertOneToTable(OptionGuide records,String fiveSetType) {
		if(getById(records.getId()) != null){
			return;
		}
		SQLiteDatabase db = getDb();
		if (db != null) {
			String sql = "insert into " + tableName
					+ "(Id,Text,AppId,Picture,InspectOptionId,localImgPath,netImgPath,originalPic,isChecked,uploadStatus,PicType,VideoId,VideoPath,fiveSetType)" +
					" values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			try {
				// compileStatement sits inside the try, so the finally block checks inTransaction
				// before ending a transaction that may never have begun.
				SQLiteStatement stat = db.compileStatement(sql);
				db.beginTransaction();
				OptionGuide tmp = records;
				stat.bindString(1, tmp.getId());
				stat.bindString(2, tmp.getText());
				stat.bindString(3, tmp.getAppId());
				stat.bindString(4, tmp.getPicture());
				stat.bindString(5, tmp.getInspectOptionId());
				stat.bindString(6, tmp.getLocalImgPath());
				stat.bindString(7, tmp.getNetImgPath());
				stat.bindString(8, tmp.getOriginalPic());
				stat.bindString(9, tmp.isChecked()?"1":"0");
				stat.bindString(10, ""+tmp.getUploadStatus());
				stat.bindString(11, ""+tmp.getPicType());
				// Null video fields are stored as "", so these rows can match the VideoPath = ''
				// filter in queryNullVideo.
				stat.bindString(12, tmp.getVideoId()==null ? "" : tmp.getVideoId());
				stat.bindString(13, tmp.getVideoPath() == null ? "" : tmp.getVideoPath());
				// fiveSetType is taken from the parameter, not from the record's own value.
				stat.bindString(14, fiveSetType);
				stat.executeInsert();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db.inTransaction()) db.endTransaction();
				closeDb();
			}
		}
	}
	
	/**
	 * Updates one row by Id. netImgPath may carry two comma-separated paths: "a.jpg,b.jpg" stores
	 * "a.jpg" as netImgPath and "b.jpg" as originalPic, while "a.jpg" or "a.jpg," stores an empty
	 * originalPic. Parts after the second are dropped. A null netImgPath throws in split before
	 * any update runs, so the row stays unchanged.
	 */
	public void updateGuide(String id,String netImgPath,String uploadStatus,String videoId,String picType){
		SQLiteDatabase db = getDb();
		if (db != null) {
			try{
				db.beginTransaction();
				ContentValues values = new ContentValues();
				String[] pathArr = netImgPath.split(",");
				values.put("netImgPath",pathArr.length>0 ? pathArr[0] : "");
				values.put("originalPic",pathArr.length>1 ? pathArr[1] : "");
				values.put("uploadStatus",uploadStatus);
				values.put("PicType",picType);
				values.put("VideoId",videoId);
				// Returns the number of rows changed, which is 0 when no row has this Id. The
				// value is only logged.
				long state = db.update(tableName, values, "Id=?", new String[]{""+id});
				Log.e("wlj","修改数据库状态:"+state+"---id:"+id+",picType:"+picType);

				db.setTransactionSuccessful();
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				if (db.inTransaction()) db.endTransaction();
				closeDb();
			}
		}
	}

	/**
	 * 更新视频的本地路径
	 */
	public void updateGuideVideoPath(String id, String videoPath) {
		SQLiteDatabase db = getDb();
		if (db != null) {
			if (!TextUtils.isEmpty(videoPath)) {
				try {
					db.beginTransaction();
					ContentValues values = new ContentValues();
					values.put("VideoPath", videoPath);
					long state = db.update(tableName, values, "Id=?", new String[]{""+id});

					db.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (db.inTransaction()) db.endTransaction();
					closeDb();
				}
			}
		}
	}

	/**
	 * 根据报告项ID清除数据
	 * @param InspectOptionId
	 */
	public void clearDataFromTable(String InspectOptionId){
		SQLiteDatabase db = getDb();
		if(db == null){
			closeDb();
		}else{
			try{
				db.execSQL("delete from "+ tableName+" where InspectOptionId = ?", new Object[]{String.valueOf(InspectOptionId)});
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				closeDb();
			}
		}
	}
	/**
	 * Deletes the row or rows whose Id matches. A null Id is bound as "null" by String.valueOf.
	 */
	public void clearDataById(String Id){
		SQLiteDatabase db = getDb();
		if(db == null){
			closeDb();
		}else{
			try{
				db.execSQL("delete from "+ tableName+" where Id = ?", new Object[]{String.valueOf(Id)});
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				closeDb();
			}
		}
	}
	/**
	 * 删除数据表中数据
	 */
	public void clearDataFromTable(){
		SQLiteDatabase db = getDb();
		if(db == null){
			closeDb();
		}else{
			try{
				db.execSQL("delete from "+ tableName);
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				closeDb();
			}
		}
	}
}
