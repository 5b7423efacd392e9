/*
 * Serializable holder whose only state is a static TabActivity reference shared app-wide.
 */
package age.calculator.birthday.islamic.match.personality.Ad.classes;

import age.calculator.birthday.islamic.match.personality.Activities.TabActivity;

import java.io.Serializable;

public class Data implements Serializable {
	private static final long serialVersionUID = 1L;
public static TabActivity act;
}
