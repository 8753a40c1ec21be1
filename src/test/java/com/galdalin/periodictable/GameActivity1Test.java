/*
 * Drives the quiz screen on a paused main looper, so its timers and animations move only when a
 * test calls idle with a duration. Each test builds a fresh activity, taps the option, hint, skip
 * or restart views, and then advances the clock far enough for the delayed move to the next
 * question to run. The restart and resume tests destroy the activity and build a new one. They
 * show that the score, the high score and the question position outlive a single instance, and
 * that restart resets the position and score but keeps the high score.
 */
package com.galdalin.periodictable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameActivity1Test {
    /**
     * Kept so that tests can drive pause, stop and destroy themselves after setup.
     */
    private ActivityController<GameActivity1> controller;
    private GameActivity1 game;

    @Before
    public void setUp() {
        start();
    }

    private void start() {
        // setup() takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(GameActivity1.class).setup();
        game = controller.get();
        // A zero duration runs only the tasks that are already due, so posted start-up work runs
        // without bringing the 15-second timeout any closer.
        idle(Duration.ZERO);
    }

    /**
     * Moves the main looper's clock forward by the duration and runs each task that falls due
     * along the way.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        game.findViewById(id).performClick();
    }

    private void assertQuestion(String number, String question) {
        assertEquals(number, text(R.id.number));
        assertEquals(question, text(R.id.question));
    }

    /**
     * The cast assumes a plain colour background; any other drawable throws ClassCastException and
     * fails the test.
     */
    private int background(int id) {
        return ((ColorDrawable) game.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void firstQuestionShowsWithItsOptionsAndProgress() {
        assertEquals(View.VISIBLE, game.findViewById(R.id.layoutMain).getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.progress).getVisibility());
        assertQuestion("1/5", "Which element has the symbol Na?");
        assertEquals("Sodium", text(R.id.answer1_the_text));
        assertEquals("Nitrogen", text(R.id.answer2_the_text));
        assertEquals("Score: 0", text(R.id.score));
    }

    @Test
    public void rightAnswerScoresAndMovesOnAfterTheFade() {
        // For the first question, the right option sits in the first slot (Sodium for Na).
        click(R.id.answer1_the_text);
        assertEquals("Score: 1", text(R.id.score));
        assertEquals("That is correct", ShadowToast.getTextOfLatestToast());
        // Two seconds is enough for the fade to finish and for the next question to be shown.
        idle(Duration.ofSeconds(2));
        assertQuestion("2/5", "What is the atomic number of carbon?");
        // The high score follows the score as soon as the score reaches 1.
        assertEquals("High Score: 1", text(R.id.highestScore));
    }

    @Test
    public void wrongAnswerNeverTakesTheScoreBelowZeroAndMovesOnAfterTheShake() {
        click(R.id.answer2_the_text);
        // The wrong answer takes the score from 0 to 0, not to -1.
        assertEquals("Score: 0", text(R.id.score));
        assertEquals("That is incorrect", ShadowToast.getTextOfLatestToast());
        // A wrong answer moves on sooner: one second is enough for the shake to finish.
        idle(Duration.ofSeconds(1));
        assertQuestion("2/5", "What is the atomic number of carbon?");
    }

    @Test
    public void wrongAnswerTakesAPointOffButTheHighScoreStays() {
        click(R.id.answer1_the_text);
        idle(Duration.ofSeconds(2));
        // Answer 1 is wrong for the second question, so the score goes from 1 down to 0.
        click(R.id.answer1_the_text);
        assertEquals("Score: 0", text(R.id.score));
        idle(Duration.ofSeconds(1));
        // The high score keeps the best score so far, 1, and does not drop with the score.
        assertEquals("High Score: 1", text(R.id.highestScore));
        assertQuestion("3/5", "Which gas makes up most of the air?");
    }

    @Test
    public void skipMovesOnWithoutScoring() {
        click(R.id.next_button);
        // Skipping has no delay, so running only the tasks that are due is enough to show question
        // 2.
        idle(Duration.ZERO);
        assertQuestion("2/5", "What is the atomic number of carbon?");
        assertEquals("Score: 0", text(R.id.score));
    }

    @Test
    public void hintMarksTheRightOptionGreenAndTheOtherRed() {
        click(R.id.hint_button);
        assertEquals(Color.GREEN, background(R.id.answer1_the_text));
        assertEquals(Color.RED, background(R.id.answer2_the_text));
        click(R.id.next_button);
        idle(Duration.ZERO);
        // The next question puts the default colour back, so hint colours never carry over.
        assertEquals(Color.parseColor("#0C2740"), background(R.id.answer1_the_text));
        click(R.id.hint_button);
        // On question 2 the right option is the second one, so the colours swap.
        assertEquals(Color.RED, background(R.id.answer1_the_text));
        assertEquals(Color.GREEN, background(R.id.answer2_the_text));
    }

    @Test
    public void unansweredQuestionMovesOnAfter15Seconds() {
        // At 14 seconds the timeout has not fired yet; the one more second below reaches 15
        // seconds and moves to question 2.
        idle(Duration.ofSeconds(14));
        assertQuestion("1/5", "Which element has the symbol Na?");
        idle(Duration.ofSeconds(1));
        assertQuestion("2/5", "What is the atomic number of carbon?");
    }

    @Test
    public void restartClearsScoreAndPosition() {
        click(R.id.answer1_the_text);
        idle(Duration.ofSeconds(2));
        click(R.id.restart_text);
        // The shadow records each launch; this reads back the intent that restart sent.
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(GameActivity1.class.getName(), next.getComponent().getClassName());
        assertTrue(game.isFinishing());
        controller.pause().stop().destroy();
        // The old views still show question 2 after 30 seconds, so the destroyed screen's
        // 15-second timer did not keep running.
        idle(Duration.ofSeconds(30));
        assertQuestion("2/5", "What is the atomic number of carbon?");
        start();
        // The new instance starts from question 1 with score 0, while the high score of 1 carries
        // over.
        assertQuestion("1/5", "Which element has the symbol Na?");
        assertEquals("Score: 0", text(R.id.score));
        assertEquals("High Score: 1", text(R.id.highestScore));
    }

    @Test
    public void leavingAndStartingAgainResumesAtTheSameQuestionAndScore() {
        click(R.id.answer1_the_text);
        idle(Duration.ofSeconds(2));
        controller.pause().stop().destroy();
        // Rebuilding without pressing restart resumes at question 2 with the score of 1 kept.
        start();
        assertQuestion("2/5", "What is the atomic number of carbon?");
        assertEquals("Score: 1", text(R.id.score));
    }
}
