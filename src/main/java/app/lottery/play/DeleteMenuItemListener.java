/*
 * Handles the fragment's more menu: one item deletes every game saved under the selected date and
 * another empties all saved data. Each choice opens a confirm dialog built from string resources.
 * Only Yes changes AppData.savedGames, after which a toast is shown and reloadSavedGames writes
 * the file and refreshes the screen. Cancel closes the dialog with no change.
 */
package app.lottery.play;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import xmaxsoft.floridalottery.R;

public class DeleteMenuItemListener implements PopupMenu.OnMenuItemClickListener
{
    /**
     * Used for its resources, context and selectedDate, and for the reload after a deletion.
     */
    public final SavedGamesFragment fragment;

    public DeleteMenuItemListener(SavedGamesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        int menuItemId = item.getItemId();

        // All labels are read up front whatever the item, because both dialogs and their Yes
        // handlers need them; the anonymous listeners capture these effectively final locals.
        String StringWillBeDeleted = fragment.getResources().getString(R.string.sWillBeDeleted);
        String StringDate = fragment.getResources().getString(R.string.sDate);
        String StringGame = fragment.getResources().getString(R.string.sGame);
        String StringNumbers = fragment.getResources().getString(R.string.sNumbers);
        String StringConfirm = fragment.getResources().getString(R.string.sConfirm);
        String StringDeleted = fragment.getResources().getString(R.string.sDeleted);
        String StringAll = fragment.getResources().getString(R.string.sAll);
        String StringWarning = fragment.getResources().getString(R.string.sWarning);
        String StringCantBeUndone = fragment.getResources().getString(R.string.sCannotBeUndone);

        // Deletes the date in one step, with all its games, rather than entry by entry;
        // selectedDate is read once when the dialog is built and again when Yes is pressed.
        if (menuItemId == R.id.delSelectedDate)
        {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme_sa);
            alertDialogBuilder
                    .setMessage(StringWillBeDeleted + "\n\n" +
                                    StringDate + fragment.selectedDate + "\n" +
                                    StringGame + StringAll + "\n" +
                                    StringNumbers + StringAll + "\n\n"
                                    + StringConfirm
                    )
                    .setPositiveButton(fragment.getResources().getString(R.string.sYes), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Once the key is gone, reloadSavedGames no longer finds selectedDate
                            // and falls back to the last date, or to the no-data state if none
                            // remain.
                            AppData.savedGames.remove(fragment.selectedDate); // remove only selected date

                            String message = StringDeleted + "\n\n" +
                                    StringDate + fragment.selectedDate + "\n" +
                                    StringGame + StringAll  + "\n" +
                                    StringNumbers + StringAll;
                            SavedGamesFragment.showToast(fragment, message);

                            fragment.reloadSavedGames();
                        }
                    })
                    .setNegativeButton(fragment.getResources().getString(R.string.sCancel), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                        }
                    })
                    .create()
                    .show();

            // True tells the popup the click was handled; the dialog keeps running after this
            // returns.
            return true;
        }
        else if (menuItemId == R.id.delAll)
        {
            // The full wipe adds the warning and cannot-be-undone lines, since the save file is
            // then rewritten with nothing in it.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme_sa);
            alertDialogBuilder
                    .setMessage(StringWillBeDeleted + "\n\n" +
                                    StringDate + StringAll + "\n" +
                                    StringGame + StringAll + "\n" +
                                    StringNumbers + StringAll + "\n\n" +
                                    StringWarning + "\n\n" +
                                    StringCantBeUndone + "\n\n" +
                                    StringConfirm
                    )
                    .setPositiveButton(fragment.getResources().getString(R.string.sYes), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Clearing leaves no dates, so reloadSavedGames shows the no-data
                            // label and hides the more and delete buttons.
                            AppData.savedGames.clear(); // remove all

                            String message = StringDeleted + "\n\n" +
                                    StringDate + StringAll + "\n" +
                                    StringGame + StringAll  + "\n" +
                                    StringNumbers + StringAll;
                            SavedGamesFragment.showToast(fragment, message);

                            fragment.reloadSavedGames();
                        }
                    })
                    .setNegativeButton(fragment.getResources().getString(R.string.sCancel), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                        }
                    })
                    .create()
                    .show();

            return true;
        }

        // Any other item is reported as unhandled.
        return false;
    }
}
