/*
 * Holds one celebrity's name, birth place, occupation and image value, plus a checked flag that
 * starts false and can change later, so a fresh list begins with nothing checked.
 */
package age.calculator.birthday.islamic.match.personality.Models;

/**
 * One celebrity found for a birth date, with the checked state of the match list.
 */
public class ListData {
    private String name, birthPlace, occupation, images;
    private boolean checkBox = false;

    /**
     * Arguments go birth place before occupation; Celebs reorders its own to fit.
     */
    public ListData(String name, String birthPlace, String occupation, String images) {
        this.name = name;
        this.birthPlace = birthPlace;
        this.occupation = occupation;
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getImages() {
        return images;
    }

    public boolean getCheckBox() {
        return checkBox;
    }

    public void setCheckBox(boolean checkBox) {
        this.checkBox = checkBox;
    }
}
