package unnamed;

/**
 * Asks the Learn and Earn screen to show the rating dialog.
 */
public class RatingDialogRequiredEvent {
}
