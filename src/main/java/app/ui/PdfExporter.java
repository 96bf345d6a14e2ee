/*
 * Turns a laid-out view tree into a PDF in an external-storage folder, or into a PNG image below
 * KitKat. generatePdf checks the storage permission, builds a timestamped path, stores it in the
 * static outputPath and fileName, and calls exportView, which routes through writeScaledPdf to
 * writeViewToPdf. That method either draws the whole view on one tall page or paginates it. To
 * paginate, it hides every non-GONE row, then walks the rows in layout order, revealing each one
 * that fits and closing a page with drawPageSlice when a row crosses the page limit. Rows are read
 * to three levels, descending into child groups whose LinearLayout orientation is vertical.
 */
package app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.pdf.PrintedPdfDocument;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PdfExporter {
    /**
     * Page size in PDF points (1/72 inch), close to A4; every page built by drawPageSlice uses it.
     */
    final int pageWidth = 595;
    final int pageHeight = 841;
    /**
     * Blank border on all four sides, so the printable box is 595 - 2*30 = 535 points wide and 841
     * - 2*30 = 781 points tall.
     */
    final int margin = 30;
    /**
     * Written by generatePdf on each call and static, so they hold the path and name of the latest
     * export for every caller.
     */
    public static String outputPath,fileName ;
    /**
     * Created once when the class loads; exporting needs no per-instance state beyond the fixed
     * page constants.
     */
    public static PdfExporter instance;
    static {
        instance = new PdfExporter();
    }

    /**
     * Renders the band of v from row topY to row bottomY into a new bitmap as wide as v.
     * Translating by -topY moves view row topY to bitmap row 0, and anything outside the band
     * falls off the bitmap. The view must be laid out and bottomY must exceed topY, because
     * Bitmap.createBitmap rejects a zero or negative size.
     */
    public static Bitmap captureRegion(View v, int topY, int bottomY) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), (bottomY - topY), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(0, -topY);
        // The view's background, or plain white when it has none, is painted before the view
        // itself, so areas the view leaves transparent are not transparent in the bitmap.
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Opens a fresh output file for the absolute path name, returning null when the file cannot be
     * opened. The name must contain '/', or substring(0, -1) throws. Only the last directory level
     * is created, because mkdir makes no parents. An existing file is deleted first, so the stream
     * starts from an empty file.
     */
    private OutputStream createOutputStream(String name) {
        String dirName = name.substring(0, name.lastIndexOf("/"));
        // This part keeps its leading '/', and File(dir, child) still resolves it inside dir.
        String fileName = name.substring(name.lastIndexOf("/"));
        File dir = new File(dirName);
        if (!dir.exists())
            dir.mkdir();
        File file = new File(dir, fileName);
        try {
            if (file.exists())
                file.delete();
        } catch (Exception e) {

        }
        try {
            // A failure here is only logged; FileOutputStream below creates the file itself when
            // it can, and the catch returns null when it cannot.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            return new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a PDF of mView and writes it to outputFile. pageHeight is a page's printable height
     * in view pixels, not PDF points. Pages enter the document in the order they are drawn. An
     * IOException while writing is logged, and the finally block closes the document either way.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @SuppressLint("WrongConstant")
    private void writeViewToPdf(View mView, int pageHeight, String outputFile, Boolean forOnePageLength) {

        Log.d("DSPICALCLASS"," Main Class pass Value "+ pageHeight);
        Log.d("DSPICALCLASS"," VIEW Height "+ mView.getHeight());
        Log.d("DSPICALCLASS"," VIEW Width "+ mView.getWidth());

        // Every page below is started with an explicit PageInfo, so page dimensions come from
        // pageWidth and pageHeight rather than from this media size.
        PrintAttributes attr = new PrintAttributes.Builder()
                .setColorMode(PrintAttributes.COLOR_MODE_MONOCHROME)
                .setMediaSize(PrintAttributes.MediaSize.NA_LETTER.asLandscape())
                .setResolution(new PrintAttributes.Resolution("zooey", Context.PRINT_SERVICE, 50, 50))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        PdfDocument document = new PrintedPdfDocument(mView.getContext(), attr);
        // The cast requires mView to be a ViewGroup, which exportView's parameter type provides.
        ViewGroup vg = (ViewGroup)mView;
        final int childCount = vg.getChildCount();

        try {
            // One-page mode skips pagination and leaves every row's visibility untouched.
            if (forOnePageLength) {
                drawWholeViewPage(document, mView);
                try (OutputStream out = createOutputStream(outputFile)) {
                    document.writeTo(out);
                }
            } else {
                // First pass: rows are hidden with INVISIBLE rather than GONE, so they keep their
                // space and the positions read in the second pass do not change. Rows that are
                // already GONE are skipped, so they still take no space and are never shown.
                for (int i = 0; i < childCount;  i++) {
                    View v = vg.getChildAt(i);
                    if(v instanceof ViewGroup && ((LinearLayout)v).getOrientation() == LinearLayout.VERTICAL){
                        //set all child invisible
                        for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                            View childv = ((ViewGroup) v).getChildAt(j);
                            if (childv instanceof ViewGroup && ((LinearLayout)childv).getOrientation() == LinearLayout.VERTICAL) {
                                for (int k = 0; k < ((ViewGroup) childv).getChildCount(); k++) {
                                    View cchildv = ((ViewGroup) childv).getChildAt(k);
                                    if(cchildv.getVisibility() !=View.GONE){
                                        cchildv.setVisibility(View.INVISIBLE);
                                    }
                                }
                            } else {
                                if(childv.getVisibility() !=View.GONE){
                                    childv.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                    else{
                        if(v.getVisibility() !=View.GONE){
                            v.setVisibility(View.INVISIBLE);
                        }
                    }


                }


                // mPageSliderY is the view y where the current page starts. mArrayIndex is the
                // current page number, starting at 1, and also multiplies pageHeight into the page
                // limit. unavailableHight is the blank space a break left at the end of the
                // previous page.
                int mPageSliderY = 0;
                int mArrayIndex = 1;
                int unavailableHight = 0;
                // Used to spot the last row: one whose bottom reaches this height closes the final
                // page.
                int totalViewHeight = mView.getHeight();

                for (int i = 0; i < childCount; i++) {
                    //get one by one child
                    View v = vg.getChildAt(i);

                    Log.d("DSPICALCLASS", "POSITION " +i+ " GETTOP " +v.getTop() );
                    if(v instanceof ViewGroup && ((LinearLayout)v).getOrientation() == LinearLayout.VERTICAL){
                        // getTop is relative to the parent, so adding the parent's top converts a
                        // nested row's coordinates into mView coordinates; childRecoverHight adds
                        // one more level.
                        int recoverHight = 0 + v.getTop();

                        Log.d("DSPICALCLASS", "Second Child Count Number : " + ((ViewGroup) v).getChildCount() );

                        for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                            View childv = ((ViewGroup) v).getChildAt(j);
                            if(childv instanceof ViewGroup && ((LinearLayout)childv).getOrientation() == LinearLayout.VERTICAL){
                                Log.d("DSPICALCLASS", "POSITION " +i+" Child "+j +  " GETTOP " +childv.getTop() );
                                int childRecoverHight = recoverHight + childv.getTop();
                                Log.d("DSPICALCLASS", "Third level child count : " + ((ViewGroup) childv).getChildCount() );
                                for (int k = 0; k < ((ViewGroup) childv).getChildCount(); k++) {
                                    View cchildv = ((ViewGroup) childv).getChildAt(k);
                                    int buttom = cchildv.getBottom();
                                    Log.d("DSPICALCLASS", "Buttom : " +buttom);
                                    // After each break, unavailableHight equals pageHeight *
                                    // mArrayIndex - mPageSliderY, so the test amounts to bottom >=
                                    // mPageSliderY + pageHeight. Example with pageHeight 1000: a
                                    // row spanning 900..1100 breaks page 1 at 900 and leaves
                                    // unavailableHight 100. The next limit is 2000, so a later row
                                    // breaks once its bottom plus 100 reaches 2000, at view y 1900
                                    // = 900 + 1000.
                                    int pageHeightUpdated = pageHeight * mArrayIndex;
                                    // A child whose bottom, shifted to view coordinates and by the
                                    // carried-over gap, reaches the current page limit closes the
                                    // page at its top; k is stepped back so the same child is
                                    // tested again against the next page. A child that already
                                    // starts the page is not broken again, or the loop never ends.
                                    if ((buttom + childRecoverHight + unavailableHight ) >= pageHeightUpdated
                                            && cchildv.getTop() + childRecoverHight > mPageSliderY) {
                                        Log.d("DSPICALCLASS", "A : " +mArrayIndex);
                                        // The page shows view rows from mPageSliderY to the clip
                                        // edge. Rows not yet revealed are still invisible, so the
                                        // row causing the break does not appear cut in half at the
                                        // page bottom.
                                        drawPageSlice(document, mView, mPageSliderY, cchildv.getTop() + childRecoverHight, mArrayIndex);
                                        unavailableHight = pageHeightUpdated - (cchildv.getTop() + childRecoverHight);
                                        mArrayIndex++;
                                        mPageSliderY = cchildv.getTop() + childRecoverHight;
                                        k=k-1;
                                    }else if(buttom >= totalViewHeight){
                                        Log.d("DSPICALCLASS", "B : " +mArrayIndex);
                                        if(cchildv.getVisibility() !=View.GONE){
                                            cchildv.setVisibility(View.VISIBLE);
                                        }
                                        drawPageSlice(document, mView, mPageSliderY, totalViewHeight ,mArrayIndex);
                                        mArrayIndex++;
                                        mPageSliderY = totalViewHeight;
                                    }else{
                                        Log.d("DSPICALCLASS", "C : " +mArrayIndex);
                                        if(cchildv.getVisibility() !=View.GONE){
                                            cchildv.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                            else{
                                int buttom = childv.getBottom();
                                int pageHeightUpdated = pageHeight * mArrayIndex;
                                // Same pagination rule for a direct row; this branch uses a strict
                                // comparison, so a row ending exactly on the limit stays on the
                                // current page. A row that already starts the page is not broken
                                // again.
                                if ((buttom + recoverHight + unavailableHight) > pageHeightUpdated
                                        && childv.getTop() + recoverHight > mPageSliderY) {
                                    Log.d("DSPICALCLASS", "D : " +mArrayIndex);
                                    drawPageSlice(document, mView, mPageSliderY, childv.getTop() + recoverHight, mArrayIndex);
                                    unavailableHight = pageHeightUpdated - (childv.getTop() + recoverHight);
                                    j=j-1;
                                    mArrayIndex++;
                                    mPageSliderY = childv.getTop() + recoverHight;
                                }else if(buttom >= totalViewHeight){
                                    Log.d("DSPICALCLASS", "E : " +mArrayIndex);
                                    if(childv.getVisibility() !=View.GONE){
                                        childv.setVisibility(View.VISIBLE);
                                    }
                                    drawPageSlice(document, mView, mPageSliderY, totalViewHeight ,mArrayIndex);
                                    mArrayIndex++;
                                    mPageSliderY = totalViewHeight;
                                }else{
                                    Log.d("DSPICALCLASS", "F : " +mArrayIndex);
                                    if(childv.getVisibility() !=View.GONE){
                                        childv.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                        }
                    }
                    else{
                        int buttom = v.getBottom();
                        int pageHeightUpdated = pageHeight * mArrayIndex;

                        // Top-level children are already in view coordinates, so no offset is
                        // added; i is stepped back so the child that overflowed is checked again
                        // on the new page, unless it already starts that page.
                        if ((buttom + unavailableHight) > pageHeightUpdated && v.getTop() > mPageSliderY) {
                            drawPageSlice(document, mView, mPageSliderY, v.getTop(), mArrayIndex);
                            unavailableHight = pageHeightUpdated - (v.getTop());
                            i=i-1;
                            mArrayIndex++;
                            mPageSliderY = v.getTop();
                        }else if(buttom >= totalViewHeight){
                            if(v.getVisibility() !=View.GONE){
                                v.setVisibility(View.VISIBLE);
                            }
                            drawPageSlice(document, mView, mPageSliderY, totalViewHeight ,mArrayIndex);
                            mArrayIndex++;
                            mPageSliderY = totalViewHeight;
                        }else{
                            if(v.getVisibility() !=View.GONE){
                                v.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // A failure while drawing the last page or writing the file is logged here and
                // does not reach the outer catch.
                try {
                    mArrayIndex++;
                    // Final page from the last break to the end, unless a child ending at the bottom
                    // already closed it; endY is ignored by drawPageSlice, which draws from startY
                    // until the clip edge.
                    if (mPageSliderY < totalViewHeight) {
                        drawPageSlice(document, mView, mPageSliderY, 0 ,mArrayIndex);
                    }
                    try (OutputStream out = createOutputStream(outputFile)) {
                        document.writeTo(out);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs even when writing failed, releasing the document's pages.
            document.close();
        }
    }

    /**
     * Converts the printable page height from points to view pixels. Example: a view 1070 px wide
     * gives scale 535 / 1070 = 0.5, so a page holds (841 - 60) / 0.5 = 1562 view pixels, which
     * writeViewToPdf uses as its page limit.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void writeScaledPdf(View targetView, String outputFile,Boolean forOnePageLength) {
        double viewWidth = targetView.getWidth();
        double scale = (pageWidth-margin*2)/viewWidth;
        int scaledPageHeight = (int) ((pageHeight - margin * 2) / scale);
        writeViewToPdf(targetView, scaledPageHeight, outputFile,forOnePageLength); // view 스케일링 - PDF A4 사이즈에 맞춤
    }


    /**
     * Before Android 6.0 (API 23) storage access is granted at install time, so only later
     * versions check the runtime grant.
     */
    @SuppressLint("WrongConstant")
    public static boolean hasStoragePermission(Activity mActivity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Used below KitKat, where PdfDocument is unavailable; writes the whole view as one PNG. PNG
     * is lossless, so the quality argument 100 has no effect. Write errors are only logged.
     */
    private void saveAsPng(ViewGroup mView,String outputFile) {
        int height = mView.getHeight();
        Bitmap bitmap = captureRegion(mView, 0, height);
        try (OutputStream out = createOutputStream(outputFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // view 스케일링 - PDF A4 사이즈에 맞춤
    private void drawWholeViewPage(PdfDocument doc, View view) {
        // Builds a single page sized to the whole scaled view: width 595, height the scaled view
        // height plus one margin. Example: a 2000 px tall view at scale 0.5 gives a page 1000 + 30
        // = 1030 points tall.
        double viewWidth = view.getWidth();
        double scale = (pageWidth - margin*2)/viewWidth;


        int scaledPageHeight = (int)((view.getHeight() + 0)*scale) + margin;

        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, scaledPageHeight, 1).create();
        PdfDocument.Page page = doc.startPage(pageInfo);

        Rect r = new Rect(margin, margin, pageWidth-margin, (int)(view.getHeight()*scale) + margin*2);
        Matrix mx = new Matrix();
        mx.setScale((float)scale, (float)scale, 0, 0);

        //translate 로 눈에 보이는 view 의 시작점으로 pdf 좌표를 맞추고 clipping 한 정보와 스케일을 전달하여 페이지를 그려낸다.
        Canvas cv = page.getCanvas();
        cv.clipRect(r);

        // setMatrix sets the whole matrix to the scale, so the following translate is in unscaled
        // view units. Dividing margin by scale makes the offset exactly one margin on the page: at
        // scale 0.5, 60 view pixels are drawn as 30 points.
        cv.setMatrix(mx);
        cv.translate((float)(margin/scale) ,(float)(margin/scale)-0);
        view.draw(cv);
        doc.finishPage(page);
    }

    // view 스케일링 - PDF A4 사이즈에 맞춤
    private void drawPageSlice(PdfDocument doc, View v, int startY, int endY, int pageNumber) {
        // Draws one fixed-size page of the view starting at view row startY. The clip keeps only
        // the margin box, so at scale 0.5 a page shows 781 / 0.5 = 1562 view pixels below startY.
        double viewWidth = v.getWidth();
        double scale = (pageWidth - margin*2)/viewWidth;

        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create();
        PdfDocument.Page page = doc.startPage(pageInfo);

        Rect r = new Rect(margin, margin, pageWidth-margin, pageHeight-margin);
        Matrix mx = new Matrix();
        mx.setScale((float)scale, (float)scale, 0, 0);

        //translate 로 눈에 보이는 view 의 시작점으로 pdf 좌표를 맞추고 clipping 한 정보와 스케일을 전달하여 페이지를 그려낸다.
        Canvas cv = page.getCanvas();
        cv.clipRect(r);
        cv.setMatrix(mx);
        // Subtracting startY, in view units, moves view row startY to the top margin; rows above
        // it fall outside the clip.
        cv.translate((float)(margin/scale) ,(float)(margin/scale)-startY);

        v.draw(cv);
        doc.finishPage(page);

    }


    /**
     * Returns the written file's path, or null without storage permission. The file goes to a
     * Resume_maker folder in external storage, named from personName and the current time to the
     * second. Two exports in the same second share a name, and the older file is deleted first.
     */
    public String generatePdf(ViewGroup mView,Activity activity,String personName, boolean forOnePageLength) {
        if (!hasStoragePermission(activity))
            return null;
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();

        File f = new File(filePath + "/Resume_maker");
        // mkdirs creates any missing parents; its result is ignored, and an existing folder is
        // fine.
        f.mkdirs();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date now = new Date();
        String date = dateFormat.format(now);

        // The timestamp keeps the names of successive exports distinct; a path separator in
        // personName becomes '_', so the file stays in Resume_maker.
        fileName = "Resume-" + personName.replace('/', '_') + date + ".pdf";
        File output = new File(f, fileName);
        if (output.exists())
            output.delete();
        outputPath = filePath+"/Resume_maker/"+fileName;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            if(outputPath.indexOf(".") < 0) {
                outputPath += ".pdf"; // ensure pdf extension
            }
        }
        else {
            if(outputPath.indexOf(".") < 0) {
                outputPath += ".png"; // ensure png extension
            }
        }
        exportView(mView, outputPath,forOnePageLength);
        // A file that was not written, or is empty, gives null, as a refused permission does.
        return new File(outputPath).length() > 0 ? outputPath : null;


    }


    /**
     * Uses the PDF path from KitKat (API 19) on, where the PdfDocument calls are available, and a
     * full-view PNG before it; forOnePageLength only affects the PDF path.
     */
    public void exportView(ViewGroup mView, String outputFile,Boolean forOnePageLength) {
        // Exceptions thrown while writing the PDF are logged and not rethrown; generatePdf then
        // finds no file and returns null.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            try {
                writeScaledPdf(mView, outputFile,forOnePageLength);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            saveAsPng(mView,outputFile);
        }


    }




}
