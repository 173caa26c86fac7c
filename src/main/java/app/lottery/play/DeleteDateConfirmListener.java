/*
 * Handles Yes on the confirm dialog for deleting one game under the selected date. It reads the
 * fragment's selection fields when the button is pressed, so they must still name that game. It
 * removes the game's entries from AppData.savedGames and drops the date if it is left empty, then
 * shows a toast and saves and refreshes through reloadSavedGames.
 */
package app.lottery.play;

import android.content.DialogInterface;

public class DeleteDateConfirmListener implements DialogInterface.OnClickListener
{
    public final SavedGamesFragment fragment;
    public final String deletedText, dateText, gameText, numbersText, allText;

    public DeleteDateConfirmListener(SavedGamesFragment fragment, String StringDeleted, String StringDate, String StringGame, String StringNumbers, String StringAll)
    {
        this.fragment = fragment;
        deletedText = StringDeleted;
        dateText = StringDate;
        gameText = StringGame;
        numbersText = StringNumbers;
        allText = StringAll;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Deleting all the numbers lines listed under the selected game
        int duplicateGameCount = 0;

        // Counts the numbers lines right below the game name. They start with a space and end at
        // the blank separator or at the list end, e.g. 'Pick 3', ' 1 2 3', ' 4 5 6', '' gives 2.
        for (int i = fragment.selectedPosition + 1; i < fragment.gamesList.getCount(); i++)
        {
            // The empty check must come first, since substring(0,1) throws on the blank separator
            // line.
            if (!fragment.gamesList.getItemAtPosition(i).toString().equals("") && fragment.gamesList.getItemAtPosition(i).toString().substring(0,1).equals(" "))
                duplicateGameCount++;
            else
                break;
        }

        for (int i = fragment.selectedPosition + 1; i <= fragment.selectedPosition + duplicateGameCount; i++)
        {
            // Rebuilds the stored form of each entry, e.g. 'Pick 3' and ' 1 2 3' give 'Pick 3> 1 2
            // 3'.
            String searchString = fragment.selectedItem + ">"
                    + fragment.gamesList.getItemAtPosition(i).toString();
            AppData.savedGames.get(fragment.selectedDate).remove(searchString);
        }

        // remove list if empty
        if (AppData.savedGames.get(fragment.selectedDate).size() == 0)
            AppData.savedGames.remove(fragment.selectedDate);

        String message = deletedText + "\n\n" +
                dateText + fragment.selectedDate + "\n" +
                gameText + fragment.selectedItem + "\n" +
                numbersText + allText;
        SavedGamesFragment.showToast(fragment, message);

        fragment.reloadSavedGames();
    }
}
