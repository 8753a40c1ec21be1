/*
 * Runs a timed two-option quiz whose questions are Firestore documents in the "quiz" collection,
 * fetched by the current question index. onCreate reads score and index back from pref, counts the
 * collection for the progress display and loads the first question. updateQuestion fills the card
 * and restarts a 15-second countdown each time a document arrives. A correct answer, a wrong
 * answer, a skip or an expired countdown each advances count and calls updateQuestion again;
 * answers do so only after a green fade or red shake animation ends. onPause writes score, index
 * and high score back to pref, and the restart button writes -1 for both and relaunches the
 * screen.
 */
package com.galdalin.periodictable;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public class GameActivity1 extends AppCompatActivity implements View.OnClickListener {
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    private TextView questiontext, scoreText, countTime, nextText, restartText,highestScore, questionNumber;
    private Button answer1Button, answer2Button;
    private AdView mAdView;
    private ImageButton restart, skip, hint;
    private CardView cardView;
    /**
     * Text of the correct option for the question on screen, set when its document arrives;
     * answers and the hint compare button text against it with equals, so only an exact match
     * counts.
     */
    String correctAnswer;
    private ProgressBar progressBar;
    private Pref pref;
    ProgressBar progressBarHorizontal;
    CountDownTimer cTimer = null;
    ConstraintLayout constraintLayout;
    private InterstitialAd mInterstitialAd;

    /**
     * Index of the current question, which is also the document ID fetched by updateQuestion
     * (index 4 loads document "4"); the question label shows it one higher.
     */
    private int count = 0;
    private int score = 0;
    /**
     * Starts at 1 so that progress computed before the counting query completes divides by a
     * nonzero number; a successful query replaces it with the real document count.
     */
    int totalQuestions=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game1);

        // INITIALIZE ADVERTISEMENTS
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
       mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
       mAdView.loadAd(adRequest);

        //INTERSTITIAL ADVERTISEMENT
        mInterstitialAd = new InterstitialAd(GameActivity1.this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        //INTERSTITIAL AD LOAD
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        progressBarHorizontal = findViewById(R.id.progressBarHorizontalg);
        constraintLayout = findViewById(R.id.layoutMain);

        countTime = findViewById(R.id.countTime);
        hint = findViewById(R.id.hint_button);
        cardView = findViewById(R.id.cardViewGame);
        progressBar = findViewById(R.id.progress);
        answer1Button = findViewById(R.id.answer1_the_text);
        answer2Button = findViewById(R.id.answer2_the_text);
        skip = findViewById(R.id.next_button);
        restart = findViewById(R.id.restart_text);
        questiontext = findViewById(R.id.question);
        scoreText = findViewById(R.id.score);
        questionNumber = findViewById(R.id.number);


        highestScore = findViewById(R.id.highestScore);
        pref = new Pref(GameActivity1.this);
        // Score and question index are read back from pref, so reopening the screen continues from
        // the values onPause saved.
        score = pref.getScore();
        count = pref.getCount();

        scoreText.setText("Score: " + score);

        // count the questions to show progress
        db.collection("quiz")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            // The query result is walked only to count it; with 20 documents and
                            // count 3, the bar is set to 3*100/20 = 15 and the label reads 4/20.
                            totalQuestions=0;
                            for (QueryDocumentSnapshot documentSnapshot : task.getResult()) {
                                totalQuestions++;
                            }
                            progressBarHorizontal.setProgress(count * 100/totalQuestions);

                            // count+1 is added as integers before the string is joined, so count 0
                            // shows "1/20" rather than "01/20".
                            questionNumber.setText(count+1+"/"+totalQuestions );
                        } else {
                            Log.d("morgan", "Error getting documents: ", task.getException());
                        }
                    }
                });

        int highScore= pref.getHighScore();

        highestScore.setText("High Score: "+highScore);
        progressBar.setVisibility(View.VISIBLE);

        // Fetching the first question runs alongside the counting query; either may finish first,
        // and updateQuestion recomputes the bar from whatever totalQuestions holds at that moment.
        updateQuestion();
        answer1Button.setOnClickListener(this);

        answer2Button.setOnClickListener(this);

        skip.setOnClickListener(this);

        restart.setOnClickListener(this);

        hint.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.answer1_the_text:
                checkAnswer(answer1Button.getText().toString());
                break;
            case R.id.answer2_the_text:
                checkAnswer(answer2Button.getText().toString());
                break;
            case R.id.next_button:

                // Skipping moves to the next question without changing the score. While an
                // answer's animation runs the answer buttons are disabled, and its end moves on.
                if (!answer1Button.isEnabled()) break;
                // A fresh interstitial request is made on each skip; show only runs if an ad has
                // already finished loading, otherwise the skip goes ahead with just a log line.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // Advancing here leaves score unchanged.
                count++;
               questionNumber.setText(count+1 +"/"+totalQuestions);
                updateQuestion();

                break;
                case R.id.hint_button:

                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                // The countdown is stopped in both branches, so after a hint the question stays
                // until it is answered or skipped; no new timer starts until the next document
                // loads.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    mInterstitialAd.show();
                    cancelTimer();
                } else {
                    cancelTimer();
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }


                // mark the correct answer green and the other red
                if (correctAnswer.equals(answer1Button.getText().toString())) {
                    answer1Button.setBackgroundColor(Color.GREEN);
                    answer2Button.setBackgroundColor(Color.RED);
                } else
                if (correctAnswer.equals(answer2Button.getText().toString())) {
                    answer2Button.setBackgroundColor(Color.GREEN);
                    answer1Button.setBackgroundColor(Color.RED);
                }


                break;
            case R.id.restart_text:

                // Both values are set to -1 and read back, then a new instance of this screen
                // starts and this one finishes; the new instance reads its starting score and
                // index from pref in onCreate.
                pref.saveScore(-1);
                pref.saveCount(-1);
                score= pref.getScore();
                count=pref.getCount();

                Intent intent = new Intent(GameActivity1.this, GameActivity1.class);
                startActivity(intent);
                finish();

                break;
        }

    }

    public void updateQuestion() {
        // The document ID is the decimal form of count, so questions are looked up under IDs 0, 1,
        // 2 and so on; past the last one the document does not exist, the screen stays as it was
        // and no countdown restarts.
        DocumentReference docRef = db.collection("quiz").document(String.valueOf(count));
        docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        questiontext.setText(document.getString("question"));
                        answer1Button.setText(document.getString("option1"));
                        answer2Button.setText(document.getString("option2"));

                        correctAnswer = document.getString("correctAnswer");

                        // Resets any green or red a hint left on the buttons.
                        answer1Button.setBackgroundColor(Color.parseColor("#0C2740"));
                        answer2Button.setBackgroundColor(Color.parseColor("#0C2740"));

                        progressBar.setVisibility(View.INVISIBLE);
                        progressBarHorizontal.setProgress(count * 100/totalQuestions);
                        constraintLayout.setVisibility(View.VISIBLE);

                        //timer
                        cancelTimer();
                        // The previous countdown is cancelled first, so only one timer can reach
                        // onFinish and advance the question.
                        startTimer();
                        Log.d("TAG", "DocumentSnapshot data: " + document.getData());
                    } else {
                        Log.d("TAG", "No such document");
                    }
                } else {
                    Log.d("TAG", "get failed with ", task.getException());
                }
            }
        });
    }

    /**
     * A match adds one and plays the fade; a miss subtracts one only while score is above zero, so
     * a miss never takes it below zero, and plays the shake. Each animation advances to the next
     * question when it ends.
     */
    public void checkAnswer(String answer) {
        // The countdown stops at the answer, so it cannot move on while the animation runs.
        cancelTimer();

        if(answer.equals(correctAnswer)){
            score++;
            fadeAnimation();

            Toast.makeText(this, "That is correct", Toast.LENGTH_SHORT).show();
        }

        if(!answer.equals(correctAnswer)){
            if(score>0){
                score--;
            }

            Toast.makeText(this, "That is incorrect", Toast.LENGTH_SHORT).show();
            shakeAnimation();
        }

        if(score>=0){
            scoreText.setText("Score: "+score);
            pref.saveHighScore(score);

        }
    }

    /**
     * Attaches the shake resource to the card; the listener tints the card red and locks both
     * answer buttons while it runs, then restores the card color and advances.
     */
    private void shakeAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this,R.anim.shake_animation);
        CardView cardView = findViewById(R.id.cardViewGame);
        cardView.setAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                cardView.setCardBackgroundColor(Color.RED);
                answer1Button.setClickable(false);
                answer2Button.setClickable(false);
                answer1Button.setEnabled(false);
                answer2Button.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cardView.setCardBackgroundColor(Color.parseColor("#B9CBF0"));
                // The question changes only here at the end; until then the disabled buttons
                // ignore taps, and the skip button's enabled check refuses to advance.
                count = count + 1;
                questionNumber.setText(count+1 +"/"+totalQuestions);
                updateQuestion();
                // updateQuestion finishes asynchronously. The new countdown starts when the next
                // document arrives.
                cancelTimer();

                answer1Button.setClickable(true);
                answer2Button.setClickable(true);
                answer1Button.setEnabled(true);
                answer2Button.setEnabled(true);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    private void fadeAnimation() {
        final CardView cardView = findViewById(R.id.cardViewGame);
        // Fades the card from opaque to transparent over 500 ms, then one reverse repeat brings it
        // back, so the whole effect lasts 1000 ms before onAnimationEnd advances.
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        cardView.setAnimation(alphaAnimation);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                cardView.setCardBackgroundColor(Color.GREEN);
                answer1Button.setClickable(false);
                answer2Button.setClickable(false);
                answer1Button.setEnabled(false);
                answer2Button.setEnabled(false);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cardView.setCardBackgroundColor(Color.parseColor("#B9CBF0"));
                count = count + 1;
                pref.saveHighScore(score);
                // The label is refreshed from pref after saving, so it shows what pref now holds
                // rather than the raw score.
                highestScore.setText("High Score: "+pref.getHighScore());
                questionNumber.setText(count+1 +"/"+totalQuestions);
                updateQuestion();
                cancelTimer();

                answer1Button.setClickable(true);
                answer2Button.setClickable(true);
                answer1Button.setEnabled(true);
                answer2Button.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    @Override
    protected void onPause() {

        // Saving on every pause is what lets onCreate resume the same question and score after the
        // screen is left or recreated.
        pref.saveHighScore(score);
        pref.saveScore(score);
        pref.saveCount(count);


        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A countdown left running would go on moving this finished screen to new questions.
        cancelTimer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    void startTimer() {

        // Counts down 15 seconds, ticking each second; onTick shows whole seconds left by integer
        // division, so 14,999 ms remaining displays 14.
        cTimer = new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {
                countTime.setText(String.valueOf(millisUntilFinished / 1000));
            }
            public void onFinish() {
                // Running out of time advances like a skip: count grows, score is unchanged and no
                // ad is requested.
                count = count + 1;
                questionNumber.setText(count+1 +"/"+totalQuestions);
                updateQuestion();

            }
        };
        cTimer.start();
    }

    /**
     * Does nothing before the first startTimer, while cTimer is still null.
     */
    void cancelTimer() {
        if(cTimer!=null)
            cTimer.cancel();
    }
}
