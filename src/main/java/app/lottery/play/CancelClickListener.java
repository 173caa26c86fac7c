/*
 * Dialog button listener that takes the fragment but ignores it and does nothing when clicked.
 */
package app.lottery.play;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener
{
    public CancelClickListener(SavedGamesFragment fragment)
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
