/*
 * Holds one theory document as fourteen strings, each with a getter and a setter. TheoryAdapter
 * reads only the name, description and image from it. TheoryMain reads the same fields straight
 * from the snapshot through its own key constants, so renaming a document field means changing
 * both places.
 */
package com.galdalin.periodictable;

public class TheoryDetails {
     private String Content1;
     private String Content2;
     private String Description;
     private String Heading1;
     private String Heading2;
     private String Image;
     /**
      * There are five fixed point slots; any field the document lacks keeps its default null.
      */
     private String Point1;
     private String Point2;
     private String Point3;
     private String Point4;
     private String Point5;
     private String PointsIntroLine;
     private String Scientist;
     private String TheoryName;


    /**
     * Firestore's object mapping, used through the options Theory builds, needs this no-argument
     * constructor and then fills the fields through the setters.
     */
    public TheoryDetails()
    {}

    /**
     * All fourteen arguments are Strings in a fixed order: contents, description, headings, image,
     * points, intro line, scientist, then name. Swapping two of them still compiles, so the order
     * has to be checked by hand.
     */
    public TheoryDetails(String content1, String content2, String description, String heading1, String heading2, String image, String point1, String point2, String point3, String point4, String point5, String pointsIntroLine, String scientist, String theoryName) {
        this.Content1 = content1;
        this.Content2 = content2;
        this.Description = description;
        this.Heading1 = heading1;
        this.Heading2 = heading2;
        this.Image = image;
        this.Point1 = point1;
        this.Point2 = point2;
        this.Point3 = point3;
        this.Point4 = point4;
        this.Point5 = point5;
        this.PointsIntroLine = pointsIntroLine;
        this.Scientist = scientist;
        this.TheoryName = theoryName;
    }

    public String getContent1() {
        return Content1;
    }

    public void setContent1(String content1) {
        Content1 = content1;
    }

    public String getContent2() {
        return Content2;
    }

    public void setContent2(String content2) {
        Content2 = content2;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getHeading1() {
        return Heading1;
    }

    public void setHeading1(String heading1) {
        Heading1 = heading1;
    }

    public String getHeading2() {
        return Heading2;
    }

    public void setHeading2(String heading2) {
        Heading2 = heading2;
    }

    /**
     * TheoryAdapter passes this value to Picasso unchanged.
     */
    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getPoint1() {
        return Point1;
    }

    public void setPoint1(String point1) {
        Point1 = point1;
    }

    public String getPoint2() {
        return Point2;
    }

    public void setPoint2(String point2) {
        Point2 = point2;
    }

    public String getPoint3() {
        return Point3;
    }

    public void setPoint3(String point3) {
        Point3 = point3;
    }

    public String getPoint4() {
        return Point4;
    }

    public void setPoint4(String point4) {
        Point4 = point4;
    }

    public String getPoint5() {
        return Point5;
    }

    public void setPoint5(String point5) {
        Point5 = point5;
    }

    public String getPointsIntroLine() {
        return PointsIntroLine;
    }

    public void setPointsIntroLine(String pointsIntroLine) {
        PointsIntroLine = pointsIntroLine;
    }

    public String getScientist() {
        return Scientist;
    }

    public void setScientist(String scientist) {
        Scientist = scientist;
    }

    /**
     * TheoryName is also the field that Theory sorts and searches on.
     */
    public String getTheoryName() {
        return TheoryName;
    }

    public void setTheoryName(String theoryName) {
        TheoryName = theoryName;
    }
}
