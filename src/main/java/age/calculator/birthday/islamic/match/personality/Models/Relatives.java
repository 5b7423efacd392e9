package age.calculator.birthday.islamic.match.personality.Models;

import io.realm.RealmObject;

/**
 * A saved relative. The birth date is kept as day/month/year without zero padding, e.g.
 * "5/3/1990", and the image path names a photo in the app's own files.
 */
public class Relatives extends RealmObject {
    private String name, email, mobile, birthDate, imagePath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
