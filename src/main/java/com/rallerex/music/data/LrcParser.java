/*
 * Turns a whole LRC lyric text into a time-sorted list of LrcLine entries through one shared,
 * eagerly created instance. parse reads the text line by line and lets LrcLine.parseLine turn each
 * line into zero or more entries. It then sorts them and gives each entry a duration that runs
 * until the next entry starts.
 */
package com.rallerex.music.data;

import android.text.TextUtils;

import com.rallerex.music.modle.LrcLine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 解析歌词的类
 */
public class LrcParser
{
    private static final LrcParser instance = new LrcParser();

    private LrcParser()
    {

    }

    public static final LrcParser getInstance()
    {
        return instance;
    }

    /**
     * Returns null for null or empty input and when reading fails; otherwise it returns a list,
     * which may be empty.
     */
    public List<LrcLine> parse(String lrcStr)
    {
        List<LrcLine> lrcLines = null;
        if (!TextUtils.isEmpty(lrcStr))
        {
            BufferedReader reader = new BufferedReader(new StringReader(lrcStr));

            String line = "";
            lrcLines = new ArrayList<LrcLine>();
            try
            {
                while ((line = reader.readLine()) != null)
                {
                	// One text line can yield several entries, so all of them are added.
                	List<LrcLine> lines=LrcLine.parseLine(line);
                    if (lines!=null&&lines.size()>0)
                    {
                        lrcLines.addAll(lines);
                    }
                }
                // Sorting must come before the duration pass; otherwise an entry listed before an
                // earlier one would get a negative duration.
                Collections.sort(lrcLines);
                for (int i = 0; i < lrcLines.size()-1; i++) {
                LrcLine now=lrcLines.get(i);
                LrcLine next=lrcLines.get(i+1);
                // Example: entries at 1000 and 4000 ms give the first one a duration of 3000.
                now.setDuration(next.getTime()-now.getTime());
                }
                if (!lrcLines.isEmpty())
                {
                    // The last entry has no successor, so it gets a fixed 5000.
                    lrcLines.get(lrcLines.size()-1).setDuration(5000);
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
                lrcLines = null;
            }
            finally
            {
                if (reader != null)
                {
                    try
                    {
                        reader.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        return lrcLines;
    }

}
