package age.calculator.birthday.islamic.match.personality.Models;

/**
 * A celebrity shown in the match grid.
 */
public class Celebs {
    private String name, occupation, birthPlace, images;

    public Celebs(String name, String occupation, String birthPlace, String images) {
        this.name = name;
        this.occupation = occupation;
        this.birthPlace = birthPlace;
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public String getImages() {
        return images;
    }
}
