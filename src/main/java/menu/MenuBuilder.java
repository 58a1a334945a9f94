package menu;

/** An action menu's model, as handed to a MenuCallback. */
public class MenuBuilder {
}
