/*
 * Keeps a log of location uploads in an Excel file through the jxl library. The constructor
 * creates the file with a header row (upload time, coordinate, returned JSON) if it does not
 * exist. writeToExcel adds one row per call by reading the file, making a writable copy over the
 * same path and writing it back. Errors in either step are printed and not passed on, so a failed
 * write simply loses that row.
 */
package com.solrinix.app.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class SaveToExcelUtil {
    private Context activity;
    private WritableWorkbook wwb;
    private File excelFile;
    private String excelPath;

    public SaveToExcelUtil(Context activity, String excelPath) {
        this.excelPath = excelPath;
        this.activity = activity;
        excelFile =new File(excelPath);
        Log.e("-----------", "SaveToExcelUtil: "+excelPath );
        createExcel(excelFile);
    }

    public void createExcel(File file) {
        try {
            // An existing file is left untouched, whether or not it has the header row.
            if (!file.exists()) {
                wwb = Workbook.createWorkbook(file);
                WritableSheet sheet = wwb.createSheet("sheet1", 0);
                Label time = new Label(0, 0, "定位上传时间");
                Label mapPoint = new Label(1, 0, "定位上传坐标");
                Label jsonString = new Label(2, 0, "定位返回的json");
                // 写入表头
                sheet.addCell(time);
                sheet.addCell(mapPoint);
                sheet.addCell(jsonString);
                wwb.write();
                wwb.close();
            }else {
                Log.e("----------", "createExcel:Excel已经存在 " );
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("--------", "createExcel: catch了");
        }
    }

    public void writeToExcel(String time, String mapPoint, String jsonString) {
        try {
            // Reads the file, then makes a writable copy from it over the same path; the copy is
            // written and closed before the read workbook is closed.
            Workbook workbook = Workbook.getWorkbook(excelFile);
            wwb = Workbook.createWorkbook(excelFile, workbook);
            WritableSheet sheet = wwb.getSheet(0);
            // 上传时间 坐标 json
            int i = sheet.getRows();
            // Appending an empty string turns a null argument into the text null instead of
            // failing.
            Label timel = new Label(0, i, time + "");
            Label timeMapPoint = new Label(1, i, mapPoint + "");
            Label timeJsonString = new Label(2, i, jsonString + "");
            sheet.addCell(timel);
            sheet.addCell(timeMapPoint);
            sheet.addCell(timeJsonString);
            wwb.write();
            wwb.close();
            workbook.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
