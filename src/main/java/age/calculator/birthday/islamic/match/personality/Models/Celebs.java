package age.calculator.birthday.islamic.match.personality.Models;

/**
 * A celebrity shown in the match grid: the same values as a found celebrity.
 */
public class Celebs extends ListData {

    public Celebs(String name, String occupation, String birthPlace, String images) {
        super(name, birthPlace, occupation, images);
    }
}
