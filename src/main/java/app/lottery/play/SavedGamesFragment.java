/*
 * Builds the saved-games screen. After loading ads, it wires each button and the list to handlers
 * that share the fragment's selection fields and AppData.savedGames, which is keyed by date and
 * holds game>numbers entries. Picking a date regroups that date's entries into a game name
 * followed by its numbers lines. Tapping a line records selectedItem and selectedPosition for the
 * delete button. Every deletion path edits AppData.savedGames first and then calls
 * reloadSavedGames, which writes the save file before rebuilding the spinner.
 */
package app.lottery.play;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import xmaxsoft.floridalottery.R;

/**
 * Shows saved games by date. The spinner picks a date and the list shows that date's games with
 * their numbers. The delete button and the menu edit AppData.savedGames and rewrite the save file.
 */
public class SavedGamesFragment extends Fragment {

    public Spinner daysSpinner;
    public ListView gamesList;
    public TextView daysLabel;
    /**
     * selectedItem and selectedPosition are the last tapped list line and its index, and
     * selectedDate is the spinner's current date. The delete button, DeleteDateConfirmListener and
     * DeleteMenuItemListener all read them.
     */
    public String selectedItem, selectedDate;
    public int selectedPosition;
    /**
     * Static, so every instance shares them and they hold the buttons of the most recently created
     * view.
     */
    public static ImageButton fillNamesButton, selectDayButton;
    public ImageButton deleteButton, openSpinnerButton, helpButton, moreButton;
    /**
     * Assigned anew each time saveToFile runs.
     */
    public File saveFile;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment returns the view and the container adds it.
        View v = inflater.inflate(R.layout.act_saved, container, false);

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(
                getContext(),
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
                });

        // Load an ad into the ad_Saved view.
        AdView adView_Saved = v.findViewById(R.id.avSaved);
        // Requests one ad for the banner in this layout each time the view is created.
        AdRequest.Builder adRequestBuilder_Saved = new AdRequest.Builder();
        adView_Saved.loadAd(adRequestBuilder_Saved.build());

        // Initialize MoPub SDK
        SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(getResources().getString(R.string.TopBanner_saved_mopub));
        // No completion listener is passed, so nothing here waits for the SDK to be ready.
        MoPub.initializeSdk(requireActivity(), configBuilder.build(), null);

        daysSpinner = v.findViewById(R.id.spnDaysGizli);
        gamesList = v.findViewById(R.id.lvGames);
        deleteButton = v.findViewById(R.id.ibtnDel);
        // Hidden until a non-blank list line is tapped, since deletion needs selectedItem.
        deleteButton.setVisibility(View.INVISIBLE);
        openSpinnerButton = v.findViewById(R.id.ibtnSavedOpenSpn);
        fillNamesButton = v.findViewById(R.id.ibtnGizli4fillRecordsName2Spn);
        selectDayButton = v.findViewById(R.id.ibtnGizli4SelectDay);
        helpButton = v.findViewById(R.id.ibtnSavedHelp);
        moreButton = v.findViewById(R.id.ibtnMore);
        daysLabel = v.findViewById(R.id.tvDaysLong);

        // With data, fills the spinner and selects its last date for the item-selected handler to
        // show; with none, shows the no-data label and hides the menu button.
        if (AppData.savedGames.size() > 0)
        {
            populateDaySpinner();
            daysSpinner.setSelection(daysSpinner.getCount() - 1);
            moreButton.setVisibility(View.VISIBLE);
        }
        else
        {
            daysLabel.setText(getResources().getString(R.string.sNoData));
            moreButton.setVisibility(View.INVISIBLE);
        }

        gamesList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Blank separator lines can be tapped too; they hide the delete button, since
                // there is nothing on them to delete.
                selectedItem = (String) gamesList.getItemAtPosition(position);
                selectedPosition = position;
                if (!selectedItem.equals(""))
                    deleteButton.setVisibility(View.VISIBLE);
                else
                    deleteButton.setVisibility(View.INVISIBLE);
            }
        });

        daysSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Acts only once the spinner has a child view laid out; otherwise the selection is
                // ignored.
                if (daysSpinner != null && daysSpinner.getChildAt(0) != null)
                {
                    selectedDate = daysSpinner.getSelectedItem().toString();
                    // Kept in AppData so reloadSavedGames and selectDayButton can return to
                    // this date.
                    AppData.selectedDayIndex = position;

                    ArrayList<String> list1 = new ArrayList<>(AppData.savedGames.get(selectedDate));
                    ArrayList<String> list2 = new ArrayList<>(AppData.savedGames.get(selectedDate));
                    ArrayList<String> finalList = new ArrayList<>();
                    ArrayList<String> gamesAddedList = new ArrayList<>();

                    // entries are "game>numbers"; list each game once, followed by its numbers and a blank line
                    for (String list1game : list1)
                    {
                        // Example: entries 'Pick 3> 1 2 3', 'Lotto> 4 5', 'Pick 3> 7 8 9' give
                        // 'Pick 3', ' 1 2 3', ' 7 8 9', '', 'Lotto', ' 4 5'. Games appear in order
                        // of first appearance and numbers in stored order; skipping names already
                        // added keeps one header per game.
                        String gameName = list1game.split(">")[0];
                        if (gamesAddedList.contains(gameName))
                            continue;
                        finalList.add(gameName);

                        for (String list2game : list2)
                        {
                            String list2gameName = list2game.split(">")[0];
                            // Each entry must contain '>', since index 1 is the part after it.
                            String gameNumbers = list2game.split(">")[1];
                            if (gameName.equals(list2gameName)
                                    && !gamesAddedList.contains(list2gameName))
                                finalList.add(gameNumbers);
                        }

                        // Blank separator after each game; DeleteDateConfirmListener stops there
                        // when counting a game's numbers lines.
                        finalList.add("");
                        gamesAddedList.add(gameName);
                    }
                    // Drops the separator after the last game so the list does not end on a blank
                    // line.
                    finalList.remove(finalList.size() - 1);

                    // Each line is bound to android.R.id.text1 inside the custom row layout.
                    ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getContext(), R.layout.mylv_savedgames, android.R.id.text1, finalList);
                    gamesList.setAdapter(adapter2);

                    // A new list makes the previous tap meaningless, so the delete button waits
                    // for a new tap; selectedItem keeps its old value meanwhile.
                    deleteButton.setVisibility(View.INVISIBLE);
                    daysLabel.setText(selectedDate);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        openSpinnerButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                animateButton(SavedGamesFragment.this, openSpinnerButton);

                // With no dates, an alert replaces the dropdown.
                if (AppData.savedGames.size() == 0)
                    showAlert(SavedGamesFragment.this, getResources().getString(R.string.sNoDataMsg));
                else
                    daysSpinner.performClick();
            }
        });

        // The date label behaves like the open button, with the same bounce animation built
        // inline.
        daysLabel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Animation animationBtn = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_button);
                ButtonBounceInterpolator bounceInterpolator = new ButtonBounceInterpolator(0.05, 80);
                animationBtn.setInterpolator(bounceInterpolator);
                daysLabel.startAnimation(animationBtn);

                if (AppData.savedGames.size() == 0)
                    showAlert(SavedGamesFragment.this, getResources().getString(R.string.sNoDataMsg));
                else
                    daysSpinner.performClick();
            }
        });

        fillNamesButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Refills the spinner without choosing a date, unlike the startup path.
                if (AppData.savedGames.size() > 0)
                {
                    populateDaySpinner();
                    moreButton.setVisibility(View.VISIBLE);
                }
                else
                {
                    daysLabel.setText(getResources().getString(R.string.sNoData));
                    moreButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        selectDayButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reselects the date whose position the item-selected handler last stored in
                // AppData.selectedDayIndex.
                daysSpinner.setSelection(AppData.selectedDayIndex);
            }
        });

        helpButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                animateButton(SavedGamesFragment.this, helpButton);
                showAlert(SavedGamesFragment.this, getResources().getString(R.string.sHelpSaved));
            }
        });

        // Two paths: a numbers line, with a leading space, is deleted at once without
        // confirmation, while a game name asks first and DeleteDateConfirmListener removes all its
        // numbers.
        deleteButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Animation animationBtn = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_button_lessvibration);
                ButtonBounceInterpolator bounceInterpolator = new ButtonBounceInterpolator(0.05, 1);
                animationBtn.setInterpolator(bounceInterpolator);
                deleteButton.startAnimation(animationBtn);

                String StringWillBeDeleted = getResources().getString(R.string.sWillBeDeleted);
                String StringDate = getResources().getString(R.string.sDate);
                String StringGame = getResources().getString(R.string.sGame);
                String StringNumbers = getResources().getString(R.string.sNumbers);
                String StringConfirm = getResources().getString(R.string.sConfirm);
                String StringDeleted = getResources().getString(R.string.sDeleted);
                String StringAll = getResources().getString(R.string.sAll);

                // if the selected item is a numbers line and not a game name
                if (selectedItem.substring(0, 1).equals(" "))
                {
                    String gameName = "";
                    // Walks upward from the tapped line to the nearest line without a leading
                    // space, which is the game header it belongs to; blank separators only follow
                    // a game's last line, so none is met first.
                    for (int i = selectedPosition; i >= 0; i--)
                        if (!gamesList.getItemAtPosition(i).toString().substring(0,1).equals(" "))
                        {
                            gameName = gamesList.getItemAtPosition(i).toString();
                            break;
                        }

                    // A date with a single entry is removed whole, so no date is left with an
                    // empty list; otherwise only the matching entry is removed.
                    if (AppData.savedGames.get(selectedDate).size() == 1) // if it's the only entry of the date
                    {
                        AppData.savedGames.remove(selectedDate);
                    }
                    else
                    {
                        // Removing by value deletes a single matching instance, so an identical
                        // duplicate entry stays.
                        String searchString = gameName + ">" + selectedItem;
                        AppData.savedGames.get(selectedDate).remove(searchString);
                    }

                    String message = StringDeleted + "\n\n" +
                            StringDate + selectedDate + "\n" +
                            StringGame + gameName + "\n" +
                            StringNumbers + selectedItem;
                    showToast(SavedGamesFragment.this, message);

                    // Saves the file and refreshes; the date stays selected if it still exists.
                    reloadSavedGames();
                }
                else
                {
                    // Deleting a whole game is confirmed first; the listener reads selectedItem
                    // and selectedPosition only when Yes is pressed.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme_sa);
                    alertDialogBuilder
                            .setMessage(StringWillBeDeleted + "\n\n" +
                                    StringDate + selectedDate + "\n" +
                                    StringGame + selectedItem + "\n" +
                                    StringNumbers + StringAll + "\n\n" +
                                    StringConfirm)
                            .setPositiveButton(getResources().getString(R.string.sYes), new DeleteDateConfirmListener(SavedGamesFragment.this, StringDeleted, StringDate, StringGame, StringNumbers, StringAll))
                            .setNegativeButton(getResources().getString(R.string.sCancel), new CancelClickListener(SavedGamesFragment.this))
                            .create()
                            .show();
                }
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                animateButton(SavedGamesFragment.this, moreButton);

                // A new popup is built on each tap and anchored to the tapped view, and
                // DeleteMenuItemListener handles its items.
                PopupMenu popup = new PopupMenu(getContext(), v);
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new DeleteMenuItemListener(SavedGamesFragment.this));

                popup.show();
            }
        });

        return v;
    }

    /**
     * Writes the file first, then rebuilds the spinner and selection. If writing throws, the
     * in-memory change stays, the screen is not refreshed and the error is shown in a dialog.
     */
    public final void reloadSavedGames()
    {
        try
        {
            saveToFile();
            // The spinner gets a new adapter built from the current keys, so positions can shift
            // after a deletion.
            populateDaySpinner();
            if (AppData.savedGames.size() == 0)
            {
                // Both adapters are cleared to empty the screen, as populateDaySpinner has just
                // set one with no dates.
                gamesList.setAdapter(null);
                daysSpinner.setAdapter(null);

                daysLabel.setText(getResources().getString(R.string.sNoData));
                moreButton.setVisibility(View.INVISIBLE);
                deleteButton.setVisibility(View.INVISIBLE);
            }
            else
            {
                moreButton.setVisibility(View.VISIBLE);
                // A surviving date is reselected by its stored index, which relies on its position
                // being unchanged; a deleted date falls back to the last one.
                if (AppData.savedGames.containsKey(selectedDate))
                    daysSpinner.setSelection(AppData.selectedDayIndex);
                else
                    daysSpinner.setSelection(daysSpinner.getCount() - 1);
            }
        }
        catch (IOException e)
        {
            showAlert(this, e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Replaces the spinner's adapter with the current dates; it selects nothing itself.
     */
    public final void populateDaySpinner()
    {
        // Spinner order follows the iteration order of AppData.savedGames keys.
        ArrayList<String> dates = new ArrayList<>(AppData.savedGames.keySet());
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.myspin_days, dates);
        daysSpinner.setAdapter(spinnerArrayAdapter);
    }

    public static void showToast(SavedGamesFragment fragment, String message)
    {
        // Uses the hosting activity as context and a short duration; callers pass the fragment
        // because the method is static.
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public static void animateButton(SavedGamesFragment fragment, ImageButton button)
    {
        // Shared bounce used by the open, help and more buttons; the date label and the delete
        // button build their own.
        Animation animationBtn = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.bounce_button);
        ButtonBounceInterpolator bounceInterpolator = new ButtonBounceInterpolator(0.05, 80);
        animationBtn.setInterpolator(bounceInterpolator);
        button.startAnimation(animationBtn);
    }

    public static void showAlert(SavedGamesFragment fragment, String message)
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme_sa);
        // A null listener on OK just dismisses the dialog, and the back button can also cancel it.
        alertDialogBuilder.setMessage(message).setPositiveButton(fragment.getResources().getString(R.string.sOk), null).setCancelable(true).create().show();
    }

    /**
     * Rewrites the whole save file from AppData.savedGames.
     */
    public final void saveToFile() throws IOException
    {
        // Stored in the app's internal files directory under AppData.savedGamesFileName.
        saveFile = new File(requireActivity().getFilesDir(), AppData.savedGamesFileName);
        String fileContent = "";

        // one line per date: date█1█entry█2█entry...
        for (String dates : AppData.savedGames.keySet())
        {
            // Example: date D with entries 'A> 1' and 'B> 2' becomes 'D█1█A> 1█2█B> 2'. With no
            // dates, the file is written empty.
            fileContent += dates + "█1█"
                    + TextUtils.join("█2█", AppData.savedGames.get(dates))
                    + "\n";
        }
        // Trimming drops the final newline, along with any whitespace at either end of the
        // content.
        fileContent = fileContent.trim();

        // FileWriter replaces the old content. Try-with-resources closes it even when write
        // throws, and the IOException then reaches reloadSavedGames.
        try (FileWriter fw = new FileWriter(saveFile))
        {
            fw.write(fileContent);
        }
    }
}
