/*
 * Holds one two-choice quiz item as strings: the question text, option A, option B and the correct
 * answer, each with a getter and setter pair.
 */
package com.galdalin.periodictable;

public class Question {
    private String Questions;
    private String OptionA;
    private String OptionB;
    private String CorrectAnswer;

    /**
     * The no-argument constructor lets the object be created empty and then filled through the
     * setters.
     */
    public Question(){

    }

    public Question(String questions, String OptionA, String optionB, String correctAnswer)
    {
        this.Questions=questions;
        this.OptionA=OptionA;
        this.OptionB=optionB;
        this.CorrectAnswer=correctAnswer;
    }

    public String getQuestions() {
        return Questions;
    }
    public void setQuestions(String questions) {
        this.Questions = questions;
    }
    public String getOptionA() {
        return OptionA;
    }
    public void setOptionA(String optionA) {
        this.OptionA = optionA;
    }
    public String getOptionB() {
        return OptionB;
    }
    public void setOptionB(String optionB) {
        this.OptionB = optionB;
    }
    public String getCorrectAnswer() {
        return CorrectAnswer;
    }
    public void setCorrectAnswer(String correctAnswer) {
        this.CorrectAnswer = correctAnswer;
    }




}
