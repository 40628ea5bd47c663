package com.sap.ve;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the SAP VE viewer's core (native code that no registry serves). It draws nothing:
 * {@link #LoadScene} reads the downloaded instruction file as text and finds its procedures in a
 * "procedures 401:6,402:4" list (each procedure's id and its step count) and, optionally, the
 * model's parts in a "parts A1,B4" list (the scene's nodes, by part number); procedure N is named
 * "N: Procedure N" and its steps have the ids N * 1000 + 1, + 2, ... Only the members the app calls.
 */
public class DVLCore {
    private final DVLCoreListener listener;
    private DVLRenderer renderer;
    private final DVLLibrary library = new DVLLibrary(0L) {
        @Override
        public DVLTypes.DVLRESULT RetrieveThumbnail(String url, SDVLImage thumbnail) {
            return DVLTypes.DVLRESULT.NOTFOUND;
        }
    };

    public DVLCore(Context context, DVLCoreListener listener) {
        this.listener = listener;
    }

    /** The real viewer loads its native libraries here; the stand-in has none. */
    public static void loadLibraries(Context context, DisplayMetrics metrics) {
    }

    public DVLTypes.DVLRESULT InitRenderer() {
        if (renderer == null) renderer = new DVLRenderer(listener);
        return DVLTypes.DVLRESULT.OK;
    }

    public void DoneRenderer() {
        renderer = null;
    }

    public DVLRenderer GetRenderer() {
        return renderer;
    }

    public DVLLibrary GetLibrary() {
        return library;
    }

    public DVLTypes.DVLRESULT LoadScene(String url, String password, DVLScene scene) {
        String path = url == null ? "" : url.startsWith("file://") ? url.substring("file://".length()) : url;
        File file = new File(path);
        if (!file.isFile()) return DVLTypes.DVLRESULT.FILENOTFOUND;
        String text;
        try {
            text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return DVLTypes.DVLRESULT.ACCESSDENIED;
        }
        Matcher list = Pattern.compile("procedures\\s+([0-9:,\\s]+)").matcher(text);
        if (!list.find()) return DVLTypes.DVLRESULT.BADFORMAT;
        ArrayList<SDVLProcedure> procedures = new ArrayList<SDVLProcedure>();
        for (String entry : list.group(1).split(",")) {
            String[] idAndCount = entry.trim().split(":");
            if (idAndCount.length != 2 || idAndCount[0].isEmpty() || idAndCount[1].isEmpty()) return DVLTypes.DVLRESULT.BADFORMAT;
            int id = Integer.parseInt(idAndCount[0]);
            int count = Integer.parseInt(idAndCount[1]);
            SDVLProcedure procedure = new SDVLProcedure();
            procedure.id = id;
            procedure.name = id + ": Procedure " + id;
            procedure.steps = new ArrayList<SDVLStep>();
            for (int i = 1; i <= count; i++) {
                SDVLStep step = new SDVLStep();
                step.id = id * 1000L + i;
                step.name = "Step " + i;
                procedure.steps.add(step);
            }
            procedures.add(procedure);
        }
        scene.procedures.clear();
        scene.procedures.addAll(procedures);
        scene.nodeNames.clear();
        Matcher parts = Pattern.compile("parts\\s+([^\\s,]+(?:\\s*,\\s*[^\\s,]+)*)").matcher(text);
        if (parts.find()) for (String part : parts.group(1).split(",")) scene.nodeNames.add(part.trim());
        scene.loaded = true;
        if (listener != null) {
            listener.onModelLoadingProgress(1f);
            listener.onDVLLoadingDone();
        }
        return DVLTypes.DVLRESULT.OK;
    }

    public void dispose() {
        renderer = null;
    }
}
