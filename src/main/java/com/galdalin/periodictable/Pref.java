/*
 * Stores a high score, a score and a count in the preferences private to the given activity, so
 * only Pref objects built from the same activity class share these values. Each save only raises
 * its stored value: with 5 stored, saveHighScore(3) leaves 5.
 */
package com.galdalin.periodictable;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class Pref {

    private SharedPreferences preferences;

    public Pref (Activity activity){
        preferences = activity.getPreferences(Context.MODE_PRIVATE);
    }

    public void saveHighScore(int score)
    {
        int currentHighScore = preferences.getInt("high_score", 0);

        if(score > currentHighScore){
            preferences.edit().putInt("high_score", score).apply();
        }
    }

    public int getHighScore()
    {
        return preferences.getInt("high_score", 0);
    }

    public void saveScore(int score)
    {

        // A score of -1 resets the stored score to 0. The read below then sees 0, because apply
        // updates memory at once, and -1 is not larger, so 0 stays.
        if(score==-1){
            preferences.edit().putInt("score", 0).apply();
        }
        int currentScore = preferences.getInt("score", 0);
        if(score>currentScore){
            preferences.edit().putInt("score", score).apply();
        }
    }
    public void saveCount(int count)
    {

        if(count==-1){
            preferences.edit().putInt("count", 0).apply();
        }
        int currentCount = preferences.getInt("count", 0);
        if(count > currentCount){
            preferences.edit().putInt("count", count).apply();
        }
    }

    public int getScore()
    {
            return preferences.getInt("score", 0);
    }


    public int getCount()
    {
        return preferences.getInt("count", 0);
    }


}
