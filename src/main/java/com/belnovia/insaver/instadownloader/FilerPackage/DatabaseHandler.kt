/*
 * Keeps a record of each downloaded post in one SQLite table, filesTable, in the database
 * allfiles. addData inserts a DataModel and returns its row id. getAllData returns either the
 * video rows or all other rows, in reverse of the order the cursor gave them. getItemFromTable
 * finds one row by the post id taken from a link, and deleteItem removes a row by its _id. addData
 * and deleteItem open a database connection and close it before returning. getItemFromTable also
 * closes its connection unless the query throws.
 */
package com.belnovia.insaver.instadownloader.FilerPackage

import android.app.Activity
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.belnovia.insaver.instadownloader.R
import com.belnovia.insaver.instadownloader.models.DataModel

/**
 * The Activity is used as the SQLiteOpenHelper context and, in getAllData, to resolve the video
 * string resource.
 */
class DatabaseHandler(var context: Activity) : SQLiteOpenHelper(context,DATABASE_NAME,null,DATABASE_VERSION) {
    companion object{
        private const val DATABASE_VERSION = 1
        private const val DATABASE_NAME = "allfiles"
    private val TABLE_NAME = "filesTable"
    private val KEY_ID = "_id"
    private val KEY_THUMBNILL = "thumbnail"
    private val KEY_VIDEO_NAME = "video_name"
    private val KEY_VIDEO_SHARE_TEXT = "video_share_text"
    private val KEY_MEDIA_TYPE = "media_type"
    private val KEY_CAPTION = "caption"
    private val KEY_FILEPATH = "filepath"
    private val KEY_VIDEO_ID = "video_id"
    }


    /**
     * The column order here is a contract: getAllData and getItemFromTable read columns by
     * position 0 to 7, so inserting or reordering a column shifts every field they fill.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        // creating table table
        val CREATE_FILE_TABLE = ("CREATE TABLE " + TABLE_NAME + "(" + KEY_ID +
                " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_THUMBNILL + " TEXT," + KEY_VIDEO_NAME + " TEXT," +
                KEY_VIDEO_SHARE_TEXT + " TEXT," + KEY_MEDIA_TYPE + " TEXT," + KEY_CAPTION + " TEXT," +
                KEY_FILEPATH + " TEXT," + KEY_VIDEO_ID + " TEXT" + ")")
        db?.execSQL(CREATE_FILE_TABLE)
    }

    /**
     * Upgrading drops the table and recreates it empty, so every stored record is lost whenever
     * DATABASE_VERSION is raised.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db!!.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        // Create tables again
        onCreate(db)
    }

    /**
     * SQLiteDatabase.insert returns the new _id, or -1 when the insert fails. A null field is
     * stored as SQL NULL.
     */
    fun addData(dataModel: DataModel):Long {
        val db = this.writableDatabase
        val values = ContentValues()
        values.put(KEY_THUMBNILL, dataModel.thumbnail);
        values.put(KEY_VIDEO_NAME, dataModel.video_name);
        values.put(KEY_VIDEO_SHARE_TEXT, dataModel.video_share_text);
        values.put(KEY_MEDIA_TYPE, dataModel.media_type);
        values.put(KEY_CAPTION, dataModel.caption);
        values.put(KEY_FILEPATH, dataModel.filePath);
        values.put(KEY_VIDEO_ID, dataModel.video_id);
         val id = db.insert(TABLE_NAME,null,values)
        db.close() // Closing database connection
        return id
    }

    /**
     * Only an exact match with the R.string.video text selects video rows; any other value,
     * including an empty string, selects the rows whose media_type is not 'video'. A row with a
     * NULL media_type satisfies neither SQL condition, so it appears in neither list.
     */
    fun getAllData(requiredType:String):ArrayList<DataModel> {
        val datalist = ArrayList<DataModel>()
        lateinit var selectQuery:String
        if (requiredType == context.getString(R.string.video)){
            selectQuery = "SELECT  * FROM $TABLE_NAME WHERE $KEY_MEDIA_TYPE = 'video'"
        }else{
            selectQuery = "SELECT  * FROM $TABLE_NAME WHERE $KEY_MEDIA_TYPE != 'video'"
        }

        Log.e("***FILES",   "media type  "+selectQuery)
        val db = this.readableDatabase
        try {
            val cursor: Cursor = db.rawQuery(selectQuery, null)
            Log.e("MyTEST", cursor.count.toString())
            if (cursor.moveToFirst()) {
                do {
                    val model = DataModel()
                    model.id = cursor.getInt(0)
                    model.thumbnail = cursor.getString(1)
                    model.video_name = cursor.getString(2)
                    model.video_share_text = cursor.getString(3)
                    model.media_type = cursor.getString(4)
                    model.caption = cursor.getString(5)
                    model.filePath = cursor.getString(6)
                    model.video_id = cursor.getString(7)
                    Log.e("***VideoID", "Video id "+model.video_id)
                    datalist.add(model)
                } while (cursor.moveToNext())
            }
            cursor.close()
            // Reverses the cursor's order, so rows read as ids 1, 2, 3 are returned as 3, 2, 1.
            datalist.reverse()
            return datalist
        } catch (e: SQLiteException) {//if table not exists
            db.execSQL(selectQuery)
            return ArrayList()
        }
    }


    /**
     * Deletes by the model's id, which getAllData and getItemFromTable fill from _id. The result
     * is the number of rows removed, which is 0 when no row has that id.
     */
    fun deleteItem(dataModel: DataModel):Int{
        val db = this.writableDatabase
        val res = db.delete(TABLE_NAME, KEY_ID + "=" + dataModel.id, null)
        db.close()
        return res
    }


    /**
     * Returns the first row whose video_id equals the argument, or null when there is no match or
     * anything throws. FileHandler uses a non-null result to mean that the post was already
     * downloaded.
     */
    fun getItemFromTable(videoId: String):DataModel? {
        var model: DataModel? = null
        try {
            val db = this.readableDatabase
            val selectQuery = "SELECT  * FROM $TABLE_NAME WHERE $KEY_VIDEO_ID = $videoId"

            // Query for a single row (cursorized)
            val c = db.query(
                TABLE_NAME,  // The table to query


                null,  // The columns to return (pass null to get all)
                "$KEY_VIDEO_ID = ?",  // The columns for the WHERE clause
                arrayOf(videoId),  // The values for the WHERE clause
                null,  // don't group the rows

                null,  // don't filter by row groups
                null // The sort order
            )
            Log.e("***CHECK", "cusrse size "+c.count)
            // If several rows share a video_id, only the first row of the cursor is turned into
            // the model.
            if (c.moveToFirst()) {
                model = DataModel()
                model.id = c.getInt(0)
                model.thumbnail = c.getString(1)
                model.video_name = c.getString(2)
                model.video_share_text = c.getString(3)
                model.media_type = c.getString(4)
                model.caption = c.getString(5)
                model.filePath = c.getString(6)
                model.video_id = c.getString(7)
                db.close()
            } else {
                db.close()
            }
            c.close()
        } catch (e: java.lang.Exception) {
            Log.e("***CHECK", "cusrse size Exception")
            e.printStackTrace()
            model = null
        }
        return model
    }
}
