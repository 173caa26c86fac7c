/*
 * Draws random lottery-style numbers for a fixed list of games and shows them on up to 21 ball
 * views. A spinner picks the game; its listener rebuilds the layout and the rules text and makes a
 * first draw, and the play button redraws for the current game. Each draw also stores a padded
 * text copy of the numbers in resultText, which the save button files under today's long-form date
 * in AppData.savedGames and writes out to a file in app storage. onCreateView must run first,
 * because it finds the views, loads the animations, restores the last spinner position and the
 * saved games from disk, and attaches the listeners that the private helpers rely on. Both
 * persisted files are reached through the shared dataFile field, which each read or write repoints
 * to its own file.
 */
package app.lottery.play;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import xmaxsoft.floridalottery.R;

/**
 * Every piece of state lives in instance fields that onCreateView fills, so no helper below may be
 * called before that method has run.
 */
public class PlayFragment extends Fragment {

    /**
     * Shows the selected game's picture; tapping it bounces it and opens the game spinner.
     */
    ImageView gameImage;

    /**
     * Its item positions index into gameNames, and that position is what saveSpinnerSelection
     * writes and onCreateView restores, so reordering gameNames changes which game a stored
     * position selects.
     */
    public Spinner gameSpinner;
    /**
     * The per-game layout helpers set it invisible; only its own listener, for a name found in
     * kenoGameNames, makes it visible again.
     */
    public Spinner quantitySpinner;

    ImageButton playButton, saveButton, firstOpenSpinnerButton, secondOpenSpinnerButton, playHelpButton, gameRulesButton;

    /**
     * Names shown by gameSpinner; each entry must match a case label in the switch statements of
     * the game and play listeners, because both dispatch on the selected string, and a name with
     * no matching label draws nothing.
     */
    List<String> gameNames;

    List<String> quantityOptions;

    /**
     * Names for which the quantity listener draws a user-chosen count of numbers; membership is
     * tested with indexOf, so the match is exact and case-sensitive.
     */
    List<String> kenoGameNames;

    LinearLayout firstLayout, secondLayout, thirdLayout, fourthLayout;

    /**
     * Ball views 1 to 20 as fields so helpers can address balls by fixed slot. The code treats 1
     * to 7, 8 to 14 and 15 to 20 as three groups, sized through secondLayout, thirdLayout and
     * fourthLayout; the eighteen-ball game uses six of each group and leaves 7 and 14 out.
     */
    TextView ballText1, ballText2, ballText3, ballText4, ballText5, ballText6, ballText7, ballText8, ballText9, ballText10, ballText11, ballText12, ballText13, ballText14, ballText15, ballText16, ballText17, ballText18, ballText19, ballText20;
    /**
     * All 21 ball views, including the one found only as a local in onCreateView; resetBallViews
     * and showBallViews walk this array, so a view left out of it would keep stale text, colors or
     * visibility.
     */
    TextView[] ballTexts;

    /**
     * rulesText is rebuilt each time gameSpinner selects a game and is what the rules button
     * shows; resultText holds the padded numbers of the latest draw and is what the save button
     * stores. The four word fields are localized pieces that the two rules builders join.
     */
    String rulesText, wordNumber, wordNumbers, wordFrom, wordTo, resultText;

    /**
     * Full display width in pixels, read from the system resources rather than this fragment's
     * context; setLayoutHeightDp gives every row it touches this width.
     */
    int screenWidthPixels;
    /**
     * Right-aligns each ball's text in a four-character field, so 7 becomes three spaces then 7
     * and 12 becomes two spaces then 12; joinBallTexts concatenates these fields with no other
     * separator.
     */
    String numberFormat = "%4s";

    /**
     * Twelve preloaded rotation animations; the helpers pick one with nextInt(12), which yields 0
     * to 11 and so stays inside this array.
     */
    Animation[] ballRotateAnimations;
    /**
     * rotateAnimation spins the play button whenever a game or quantity is selected;
     * buttonBounceAnimation is one shared instance reused on every play press.
     */
    Animation rotateAnimation, buttonBounceAnimation;

    /**
     * Holds whichever file was read or written last; onCreateView, saveSpinnerSelection and
     * saveGames each reassign it before use, so its value between those calls says nothing about
     * which file comes next.
     */
    File dataFile;

    /**
     * Inflates the play screen and wires everything in a fixed order: ad SDKs, view lookups,
     * spinner adapters, animations, state restored from two files, then the listeners. The restore
     * steps touch only fields and the shared AppData map, so they can run before any listener
     * exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.act_play, container, false);

        //Admob Sdk//////
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });

        // Loads a banner into the ad view of this layout with an empty request, no targeting set
        // on the builder.
        AdView av = v.findViewById(R.id.avPlay);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        av.loadAd(adRequest);

        //Mopub Sdk Init
        MoPub.initializeSdk(requireActivity(), new SdkConfiguration.Builder(getResources().getString(R.string.TopBanner_play_mopub)).build(), null);

        // Fixed list that only gates the quantity listener; order has no effect because only
        // indexOf against -1 is tested.
        kenoGameNames = Arrays.asList("Hot Spot", "Keno", "DC Keno", "The Lucky One", "Cash Pop Early Bird", "Cash Pop Matinee", "Cash Pop Drive Time", "Cash Pop Primetime", "Cash Pop Night Owl", "Keno!", "Cash Pop", "Bullseye Keno", "Club Keno", "Fuzzball Keno", "Instant Keno", "Instant Keno Multiplier", "Keno 603", "Quick Draw", "Go Keno", "Keno Stars", "Metal Keno", "Super Keno", "Neon Keno", "Red Hot Keno", "Keno To Go", "Daily Keno", "Keno Bonus");

        // Read once here; setLayoutHeightDp uses it as the row width for every later layout
        // change.
        screenWidthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;

        // Localized words joined by buildLottoRulesText and buildSimpleRulesText; they must be
        // loaded before any listener builds rules text, or the text would contain null.
        wordNumber = getResources().getString(R.string.sGameRules_number);
        wordNumbers = getResources().getString(R.string.sGameRules_numbers);
        wordFrom = getResources().getString(R.string.sGameRules_from);
        wordTo = getResources().getString(R.string.sGameRules_to);
        getResources().getString(R.string.sGameRules_fromtheremaining);

        playButton = v.findViewById(R.id.ibtnPlay);
        saveButton = v.findViewById(R.id.ibtnSave);
        firstOpenSpinnerButton = v.findViewById(R.id.ibtnOpenSpn1);
        secondOpenSpinnerButton = v.findViewById(R.id.ibtnOpenSpn2);
        playHelpButton = v.findViewById(R.id.ibtnPlayHelp);
        gameRulesButton = v.findViewById(R.id.ibtnGameRules);

        // Each ball is kept in its own field because the show, format and layout helpers name
        // exact slots rather than looping.
        ballText1 = v.findViewById(R.id.tv1);
        ballText2 = v.findViewById(R.id.tv2);
        ballText3 = v.findViewById(R.id.tv3);
        ballText4 = v.findViewById(R.id.tv4);
        ballText5 = v.findViewById(R.id.tv5);
        ballText6 = v.findViewById(R.id.tv6);
        ballText7 = v.findViewById(R.id.tv7);
        ballText8 = v.findViewById(R.id.tv8);
        ballText9 = v.findViewById(R.id.tv9);
        ballText10 = v.findViewById(R.id.tv10);
        ballText11 = v.findViewById(R.id.tv11);
        ballText12 = v.findViewById(R.id.tv12);
        ballText13 = v.findViewById(R.id.tv13);
        ballText14 = v.findViewById(R.id.tv14);
        ballText15 = v.findViewById(R.id.tv15);
        ballText16 = v.findViewById(R.id.tv16);
        ballText17 = v.findViewById(R.id.tv17);
        ballText18 = v.findViewById(R.id.tv18);
        ballText19 = v.findViewById(R.id.tv19);
        ballText20 = v.findViewById(R.id.tv20);
        // The 21st view is reachable only through ballTexts, so it is reset and hidden along with
        // the rest but no helper writes a number into it.
        TextView ballText21 = v.findViewById(R.id.tv21);

        // Array order follows slot numbers 1 to 21; resetBallViews and showBallViews rely only on
        // it holding every ball, not on the order.
        ballTexts = new TextView[] {ballText1, ballText2, ballText3, ballText4, ballText5, ballText6, ballText7, ballText8, ballText9, ballText10, ballText11, ballText12, ballText13, ballText14, ballText15, ballText16, ballText17, ballText18, ballText19, ballText20, ballText21};

        // The four rows: firstLayout and fourthLayout are swapped in and out by height, while
        // secondLayout, thirdLayout and fourthLayout get widths of 50 dp per ball.
        firstLayout = v.findViewById(R.id.liLay0);
        secondLayout = v.findViewById(R.id.liLay1);
        thirdLayout = v.findViewById(R.id.liLay2);
        fourthLayout = v.findViewById(R.id.liLay3);

        gameSpinner = v.findViewById(R.id.spnGamesGizli);
        quantitySpinner = v.findViewById(R.id.spnAdet);

        // Positions in this list are what the spinner-selection file stores, so the default and
        // restored selections both index into it.
        gameNames = new ArrayList<>();
        gameNames.add("Cash4Life");
        gameNames.add("Fantasy 5");
        gameNames.add("Florida Lotto");
        gameNames.add("Jackpot Triple Play");
        gameNames.add("Mega Millions");
        gameNames.add("Pick 2 Midday");
        gameNames.add("Pick 2 Evening");
        gameNames.add("Pick 3 Midday");
        gameNames.add("Pick 3 Evening");
        gameNames.add("Pick 4 Midday");
        gameNames.add("Pick 4 Evening");
        gameNames.add("Pick 5 Midday");
        gameNames.add("Pick 5 Evening");
        gameNames.add("Powerball");

        ArrayAdapter<String> gameAdapter = new ArrayAdapter<String>(getContext(), R.layout.myspin_games, gameNames);
        gameSpinner.setAdapter(gameAdapter);

        // Counts 1 to 10; the quantity listener parses the selected text with parseInt, so every
        // entry must stay a plain decimal integer.
        quantityOptions = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10");
        ArrayAdapter<String> adetAdapter = new ArrayAdapter<String>(getContext(), R.layout.myspin_adet, quantityOptions);
        quantitySpinner.setAdapter(adetAdapter);

        gameImage = v.findViewById(R.id.ivGame);

        // Clears every ball to the gray background and empty text before any draw; the save button
        // treats an empty first ball as nothing drawn yet.
        resetBallViews();

        // Every ball starts hidden and centered; the per-game layout helpers make the relevant
        // ones visible through showBallViews.
        for (TextView tv : ballTexts) {
            tv.setGravity(Gravity.CENTER);
            tv.setVisibility(View.INVISIBLE);
        }

        // Order matches the index chosen with nextInt(12) in showBallViews and animateBallViews;
        // adding or removing an entry means changing both bounds to the new length.
        ballRotateAnimations = new Animation[]{
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate1),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate2),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate3),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate4),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate5),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate6),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate7),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate8),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate9),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate10),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate11),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate12)
        };

        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        // The play button spins on start as well as on each later game or quantity selection.
        playButton.startAnimation(rotateAnimation);

        buttonBounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_button);
        // Shared bounce for the play button; the other press helpers build their own copy each
        // time with the same interpolator values.
        ButtonBounceInterpolator interpolatorButton = new ButtonBounceInterpolator(0.05, 80);
        buttonBounceAnimation.setInterpolator(interpolatorButton);

        // First file: one line holding the gameSpinner position as written by
        // saveSpinnerSelection. When the file is absent the default position from AppData is
        // selected instead.
        dataFile = new File(requireActivity().getFilesDir(), AppData.gameSpinnerFileName);

        if (!dataFile.exists()) {
            gameSpinner.setSelection(AppData.defaultGameSelection);
        } else {

            // parseInt throws NumberFormatException on a null first line or non-numeric text; the
            // catch turns any such failure into the error dialog rather than a crash, and the
            // spinner keeps its adapter's initial selection.
            try (BufferedReader reader = new BufferedReader(new FileReader(dataFile))) {
                String line = reader.readLine();
                gameSpinner.setSelection(Integer.parseInt(line));
            } catch (Exception e) {
                showMessageDialog("File Reading Error");
            }
        }

        // Second file: the saved games, one line per date key, in the form saveGames writes.
        dataFile = new File(requireActivity().getFilesDir(), AppData.savedGamesFileName);

        if (dataFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(dataFile))) {
                String line;
                ArrayList<String> lines = new ArrayList<>();

                while ((line = reader.readLine()) != null) lines.add(line);

                // Cleared only after reading succeeds, so a read failure leaves the map as it was;
                // a malformed line found later in the loop leaves it partly filled with the lines
                // before it.
                AppData.savedGames.clear();

                // each line: date, separator, saved entries joined by the second separator
                for (int i = 0; i < lines.size(); i++) {
                    line = lines.get(i);
                    // A line without the first separator splits into one element, so index 1
                    // throws and the catch below shows the error dialog. Example: date, first
                    // separator, A, second separator, B becomes the key date mapped to the list
                    // [A, B].
                    String key = line.split("\u25881\u2588")[0];
                    String values = line.split("\u25881\u2588")[1];
                    // Copied into a new ArrayList because Arrays.asList returns a fixed-size list
                    // and the save button later appends to these lists.
                    AppData.savedGames.put(key, new ArrayList<>(Arrays.asList(values.split("\u25882\u2588"))));
                }

            } catch (Exception e) {
                showMessageDialog("File Reading Error");
            }
        }

        // Fires when a game is chosen: it persists the position, then rebuilds the layout, the
        // rules text and a first draw for that game.
        gameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                playButton.startAnimation(rotateAnimation);

                try {
                    // Runs before the guard below, so the position is saved even when the spinner
                    // has no child views yet; a write failure only prints a stack trace.
                    saveSpinnerSelection();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // getChildAt(0) is null until the spinner has laid out its selected-item view, so
                // selection events before that do nothing beyond the save above.
                if (gameSpinner == null || gameSpinner.getChildAt(0) == null) return;

                String gameName = gameSpinner.getSelectedItem().toString();

                // Must come before each case recolors its bonus ball, because it resets every ball
                // to gray with black text and empty content; this also keeps hidden slots from
                // carrying numbers from the previous game.
                resetBallViews();

                switch (gameName) {
                    case "Cash4Life":
                        loadGameImage(R.drawable.game_cash4life);
                        // The bonus ball gets its own background and white text here;
                        // resetBallViews undoes this on the next selection.
                        ballText6.setBackgroundResource(R.drawable.ball_green_192_opt);
                        ballText6.setTextColor(Color.WHITE);
                        showSixBallLayout();
                        // Two lines of rules: five numbers from 1 to 60, then one from 1 to 4.
                        rulesText = buildLottoRulesText(1, 60, 5, 1, 4, 1);
                        // Main numbers are unique and sorted within their own range; the bonus
                        // comes from a separate draw, so it may equal a main number.
                        showSixPlusOneNumbers(
                                pickUniqueSortedNumbers(1, 60, 5),
                                pickUniqueSortedNumbers(1, 4, 1)
                        );
                        // Must run after the show call, since it reads back the text just written
                        // into the balls.
                        resultText = formatSixPlusOneText();
                        break;
                    case "Powerball":
                        loadGameImage(R.drawable.game_powerball);
                        ballText6.setBackgroundResource(R.drawable.ball_red_192_opt);
                        ballText6.setTextColor(Color.WHITE);
                        showSixBallLayout();
                        // Same pattern as the case above with ranges 1 to 69 and 1 to 26; the two
                        // ranges here must match the ones in the play button's listener.
                        rulesText = buildLottoRulesText(1, 69, 5, 1, 26, 1);
                        showSixPlusOneNumbers(
                                pickUniqueSortedNumbers(1, 69, 5),
                                pickUniqueSortedNumbers(1, 26, 1)
                        );
                        resultText = formatSixPlusOneText();
                        break;
                    case "Fantasy 5":
                        loadGameImage(R.drawable.game_fantasy5_fl);
                        showFiveBallLayout();
                        // No bonus ball: five unique sorted numbers from 1 to 36 in the first row.
                        rulesText = buildSimpleRulesText(1, 36, 5);
                        showFiveNumbers(pickUniqueSortedNumbers(1, 36, 5));
                        resultText = formatFiveNumbers();
                        break;
                    case "Mega Millions":
                        loadGameImage(R.drawable.game_megamillions);
                        ballText6.setBackgroundResource(R.drawable.ball_orange_192_opt);
                        ballText6.setTextColor(Color.WHITE);
                        showSixBallLayout();
                        // Main range 1 to 70 and bonus range 1 to 25, kept in step with the play
                        // button's listener.
                        rulesText = buildLottoRulesText(1, 70, 5, 1, 25, 1);
                        showSixPlusOneNumbers(
                                pickUniqueSortedNumbers(1, 70, 5),
                                pickUniqueSortedNumbers(1, 25, 1)
                        );
                        resultText = formatSixPlusOneText();
                        break;
                    case "Florida Lotto":
                        loadGameImage(R.drawable.game_floridalotto_fl);
                        // These four steps match showSixBallLayout; ball 6 keeps the gray
                        // background from resetBallViews because this case sets no color.
                        showFirstLayout();
                        quantitySpinner.setVisibility(View.INVISIBLE);
                        setLayoutWidthDp(secondLayout, 6);
                        showBallViews(new TextView[] {ballText1, ballText2, ballText3, ballText4, ballText5, ballText6});
                        rulesText = buildSimpleRulesText(1, 53, 6);
                        // Six unique sorted numbers from 1 to 53 with no bonus, so
                        // formatSixNumbers joins all six without the plus sign.
                        showSixNumbers(pickUniqueSortedNumbers(1, 53, 6));
                        resultText = formatSixNumbers();
                          break;
                        case "Jackpot Triple Play":
                          loadGameImage(R.drawable.game_jackpottripleplay_fl);
                          // This case reverses showFirstLayout: firstLayout collapses to zero
                          // height and fourthLayout gets 50 dp and becomes visible, then three
                          // rows are each sized for six balls (300 dp).
                          setLayoutHeightDp(firstLayout, 0);
                          setLayoutHeightDp(fourthLayout, 50);
                          firstLayout.setVisibility(View.INVISIBLE);
                          fourthLayout.setVisibility(View.VISIBLE);
                          quantitySpinner.setVisibility(View.INVISIBLE);
                          setLayoutWidthDp(secondLayout, 6);
                          setLayoutWidthDp(thirdLayout, 6);
                          setLayoutWidthDp(fourthLayout, 6);
                          // Balls 7 and 14 stay hidden, so each group shows six balls.
                          showBallViews(new TextView[] {ballText1, ballText2, ballText3, ballText4, ballText5, ballText6, ballText8, ballText9, ballText10, ballText11, ballText12, ballText13, ballText15, ballText16, ballText17, ballText18, ballText19, ballText20});
                          // The rules text is a literal here rather than built from the localized
                          // words.
                          rulesText = "6 numbers from 1 to 46\n6 numbers from 1 to 46\n6 numbers from 1 to 46";
                          // Each group of six is unique and sorted only within itself, so the same
                          // number can appear in two groups.
                          showEighteenNumbers(
                                  pickUniqueSortedNumbers(1, 46, 6),
                                  pickUniqueSortedNumbers(1, 46, 6),
                                  pickUniqueSortedNumbers(1, 46, 6)
                          );
                          // Reads all eighteen slots back in group order, matching the slots
                          // showEighteenNumbers just wrote.
                          resultText = formatEighteenNumbers();
                       break;
                    case "Pick 2 Evening":
                        loadGameImage(R.drawable.game_pick2_fl_evening);
                        showTwoBallLayout();
                        // Digit games draw 0 to 9 with pickRandomNumbers, so digits may repeat and
                        // keep draw order rather than being sorted.
                        rulesText = buildSimpleRulesText(0, 9, 2);
                        showTwoNumbers(pickRandomNumbers(0, 9, 2));
                        resultText = formatTwoNumbers();
                        break;
                    case "Pick 2 Midday":
                        loadGameImage(R.drawable.game_pick2_fl_midday);
                        showTwoBallLayout();
                        rulesText = buildSimpleRulesText(0, 9, 2);
                        showTwoNumbers(pickRandomNumbers(0, 9, 2));
                        resultText = formatTwoNumbers();
                        break;
                    case "Pick 3 Evening":
                        loadGameImage(R.drawable.game_pick3_fl_evening);
                        showThreeBallLayout();
                        rulesText = buildSimpleRulesText(0, 9, 3);
                        showThreeNumbers(pickRandomNumbers(0, 9, 3));
                        resultText = formatThreeBallNumbers();
                        break;
                    case "Pick 3 Midday":
                        loadGameImage(R.drawable.game_pick3_fl_midday);
                        showThreeBallLayout();
                        rulesText = buildSimpleRulesText(0, 9, 3);
                        showThreeNumbers(pickRandomNumbers(0, 9, 3));
                        resultText = formatThreeBallNumbers();
                        break;
                    case "Pick 4 Evening":
                        loadGameImage(R.drawable.game_pick4_fl_evening);
                        showFourBallLayout();
                        rulesText = buildSimpleRulesText(0, 9, 4);
                        showFourBallNumbers(pickRandomNumbers(0, 9, 4));
                        resultText = formatFourBallNumbers();
                        break;
                    case "Pick 4 Midday":
                        loadGameImage(R.drawable.game_pick4_fl_midday);
                        showFourBallLayout();
                        rulesText = buildSimpleRulesText(0, 9, 4);
                        showFourBallNumbers(pickRandomNumbers(0, 9, 4));
                        resultText = formatFourBallNumbers();
                        break;
                    case "Pick 5 Evening":
                        loadGameImage(R.drawable.game_pick5_fl_evening);
                        showFiveBallLayout();
                        rulesText = buildSimpleRulesText(0, 9, 5);
                        showFiveNumbers(pickRandomNumbers(0, 9, 5));
                        resultText = formatFiveNumbers();
                        break;
                    case "Pick 5 Midday":
                        loadGameImage(R.drawable.game_pick5_fl_midday);
                        showFiveBallLayout();
                        rulesText = buildSimpleRulesText(0, 9, 5);
                        showFiveNumbers(pickRandomNumbers(0, 9, 5));
                        resultText = formatFiveNumbers();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

		gameRulesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateButtonPress(gameRulesButton);
                String gameName = gameSpinner.getSelectedItem().toString();
                // Shows the selected name upper-cased with AppData.locale, a blank line, then
                // rulesText as last set by the game listener.
                showMessageDialog(gameName.toUpperCase(AppData.locale) + "" + "\n" + "\n" + rulesText);
            }
        });

        // Redraws numbers for the current game without touching layout, colors or rulesText, which
        // the game listener already set; the ranges here must be kept in step with that listener's
        // cases.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButton.startAnimation(buttonBounceAnimation);

                // Same child-view guard as in the game listener; the bounce above has already
                // started, so a press before layout only animates.
                if (gameSpinner == null || gameSpinner.getChildAt(0) == null) {
                    return;
                }
                String gameName = gameSpinner.getSelectedItem().toString();

                switch (gameName) {
                    case "Cash4Life":
                        showSixPlusOneNumbers(
                                pickUniqueSortedNumbers(1, 60, 5),
                                pickUniqueSortedNumbers(1, 4, 1)
                        );
                        resultText = formatSixPlusOneText();
                        break;
                    case "Powerball":
                        showSixPlusOneNumbers(
                                pickUniqueSortedNumbers(1, 69, 5),
                                pickUniqueSortedNumbers(1, 26, 1)
                        );
                        resultText = formatSixPlusOneText();
                        break;
                    case "Fantasy 5":
                        showFiveNumbers(pickUniqueSortedNumbers(1, 36, 5));
                        resultText = formatFiveNumbers();
                        break;
                    case "Mega Millions":
                        showSixPlusOneNumbers(
                                pickUniqueSortedNumbers(1, 70, 5),
                                pickUniqueSortedNumbers(1, 25, 1)
                        );
                        resultText = formatSixPlusOneText();
                        break;
                    case "Florida Lotto":
                        showSixNumbers(pickUniqueSortedNumbers(1, 53, 6));
                        resultText = formatSixNumbers();
                        break;
			            case "Jackpot Triple Play":
                        showEighteenNumbers(
                            pickUniqueSortedNumbers(1, 46, 6),
                            pickUniqueSortedNumbers(1, 46, 6),
                            pickUniqueSortedNumbers(1, 46, 6)
                        );
                        resultText = formatEighteenNumbers();
                        break;
                    // The Evening and Midday variants share one branch per digit count because
                    // both draw the same way.
                    case "Pick 2 Evening":
                    case "Pick 2 Midday":
                        showTwoNumbers(pickRandomNumbers(0, 9, 2));
                        resultText = formatTwoNumbers();
                        break;
                    case "Pick 3 Evening":
                    case "Pick 3 Midday":
                        showThreeNumbers(pickRandomNumbers(0, 9, 3));
                        resultText = formatThreeBallNumbers();
                        break;
                    case "Pick 4 Evening":
                    case "Pick 4 Midday":
                        showFourBallNumbers(pickRandomNumbers(0, 9, 4));
                        resultText = formatFourBallNumbers();
                        break;
                    case "Pick 5 Evening":
                    case "Pick 5 Midday":
                        showFiveNumbers(pickRandomNumbers(0, 9, 5));
                        resultText = formatFiveNumbers();
                        break;
                // An unknown name returns with the balls and resultText left as they were.
                default:
                    return;
                }
            }
        });

        // Appends the current draw to today's entry in AppData.savedGames, refuses exact
        // duplicates, rewrites the file and then drives the saved-games screen through its static
        // buttons.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateButtonPress(saveButton);
                // An empty first ball means nothing has been drawn since the last reset, so the
                // user is told to press play instead.
                if (!ballText1.getText().toString().isEmpty()) {

                    String gameName = gameSpinner.getSelectedItem().toString();

                    // Entry format is game name, a greater-than sign, then resultText; the
                    // duplicate check compares whole strings, so the same numbers under another
                    // game still count as new.
                    String gameAndNumbers = gameName + ">" + resultText;

					// Long-form date in AppData.locale; this formatted string is the map key and
					// the first field of each file line, so all entries saved on the same day
					// share one key.
					DateFormat df = DateFormat.getDateInstance(DateFormat.LONG, AppData.locale);
					Date today = new Date();
					try {
						today = df.parse("");
					} catch (ParseException e) {
						e.printStackTrace();
					}

					String dateTime = df.format(today);

                    // A known key gets the entry appended to its existing list; a new key gets a
                    // fresh one-element ArrayList, which stays mutable for later saves.
                    if (AppData.savedGames.containsKey(dateTime)) {
                        // indexOf on the list uses equals, so only a character-for-character
                        // identical game-and-numbers string counts as already saved.
                        if (!(AppData.savedGames.get(dateTime).indexOf(gameAndNumbers) == -1)) {
                            showMessageDialog(getResources().getString(R.string.sNumbersExist1) + gameName + getResources().getString(R.string.sNumbersExist2));
                            return;
                        }
                        AppData.savedGames.get(dateTime).add(gameAndNumbers);
                    } else {
                        ArrayList<String> aList = new ArrayList<String>();
                        aList.add(gameAndNumbers);
                        AppData.savedGames.put(dateTime, aList);
                    }
					try {
						// The toast repeats the date, game and numbers that were just added to the
						// map.
						Toast.makeText(getActivity(), getResources().getString(R.string.sSaved) + "\n\n" + getResources().getString(R.string.sDate) + dateTime + "\n" + getResources().getString(R.string.sGame) + gameName + "\n" + getResources().getString(R.string.sNumbers) + resultText, Toast.LENGTH_SHORT).show();
						// The map is updated before saveGames, so the file written here already
						// includes the new entry; if the write throws, the map keeps the entry but
						// the file is not rewritten and the error text is shown.
						saveGames();
						// Fires the click handler of a static button on SavedGamesFragment; that
						// field must already be set, and selectedDayIndex must be assigned before
						// the second click below.
						SavedGamesFragment.fillNamesButton.performClick();
                        // Position of this date in a list copied from the map's key set, so it
                        // follows whatever iteration order that map has; indexOf returns -1 only
                        // if the key is absent, which cannot happen right after the put above.
                        AppData.selectedDayIndex = new ArrayList<>(AppData.savedGames.keySet()).indexOf(dateTime);
                        SavedGamesFragment.selectDayButton.performClick();
                    } catch (IOException e) {
                          showMessageDialog(e.toString());
                        e.printStackTrace();
                    }
                } else {
                    showMessageDialog(getResources().getString(R.string.sMustPressPlay));
                }
            }
        });

        // Fires when a count is chosen; unless the selected game is in kenoGameNames it returns
        // after spinning the play button, otherwise it shows that many balls, draws them and
        // rebuilds resultText.
        quantitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                playButton.startAnimation(rotateAnimation);

                if (gameSpinner == null || gameSpinner.getChildAt(0) == null) return;
                // Same laid-out-child guard as for the game spinner, applied to both spinners
                // because the selected items of both are read below.
                if (quantitySpinner == null || quantitySpinner.getChildAt(0) == null) return;

                String gameName = gameSpinner.getSelectedItem().toString();

                // Exact name lookup; for games outside kenoGameNames the layout set by the game
                // listener stays untouched.
                if (kenoGameNames.indexOf(gameName) == -1) return;

                // The count is parsed from the spinner text, so it follows quantityOptions
                // exactly.
                int quantity = Integer.parseInt(quantitySpinner.getSelectedItem().toString());

                // Made visible again here because every per-game layout helper hid it.
                quantitySpinner.setVisibility(View.VISIBLE);
                // Clears numbers and colors before choosing the slots, so a smaller count leaves
                // no old numbers in the now hidden slots.
                resetBallViews();

                // Counts up to 5 use one group sized to that many balls; from 6 on the balls split
                // between the first and second groups, the first taking the extra ball when the
                // count is odd. Example: 9 gives balls 1 to 5 at 250 dp and balls 8 to 11 at 200
                // dp.
                if (quantity == 1) {
                    setLayoutWidthDp(secondLayout, 1);
                    showBallViews(new TextView[]{ballText1});
                } else if (quantity == 2) {
                    setLayoutWidthDp(secondLayout, 2);
                    showBallViews(new TextView[]{ballText1, ballText2});
                } else if (quantity == 3) {
                    setLayoutWidthDp(secondLayout, 3);
                    showBallViews(new TextView[]{ballText1, ballText2, ballText3});
                } else if (quantity == 4) {
                    setLayoutWidthDp(secondLayout, 4);
                    showBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4});
                } else if (quantity == 5) {
                    setLayoutWidthDp(secondLayout, 5);
                    showBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5});
                } else if (quantity == 6) {
                    setLayoutWidthDp(secondLayout, 3);
                    setLayoutWidthDp(thirdLayout, 3);
                    showBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText8, ballText9, ballText10});
                } else if (quantity == 7) {
                    setLayoutWidthDp(secondLayout, 4);
                    setLayoutWidthDp(thirdLayout, 3);
                    showBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText8, ballText9, ballText10});
                } else if (quantity == 8) {
                    setLayoutWidthDp(secondLayout, 4);
                    setLayoutWidthDp(thirdLayout, 4);
                    showBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText9, ballText8, ballText9, ballText10, ballText11});
                } else if (quantity == 9) {
                    setLayoutWidthDp(secondLayout, 5);
                    setLayoutWidthDp(thirdLayout, 4);
                    showBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText8, ballText9, ballText10, ballText11});
                } else if (quantity == 10) {
                    setLayoutWidthDp(secondLayout, 5);
                    setLayoutWidthDp(thirdLayout, 5);
                    showBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText8, ballText9, ballText10, ballText11, ballText12});
                } else if (quantity == 11) {
                    setLayoutWidthDp(secondLayout, 6);
                    setLayoutWidthDp(thirdLayout, 5);
                    showBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText6, ballText8, ballText9, ballText10, ballText11, ballText12});
                } else if (quantity == 12) {
                    setLayoutWidthDp(secondLayout, 6);
                    setLayoutWidthDp(thirdLayout, 6);
                    showBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText6, ballText8, ballText9, ballText10, ballText11, ballText12, ballText13});
                } else if (quantity == 13) {
                    setLayoutWidthDp(secondLayout, 7);
                    setLayoutWidthDp(thirdLayout, 6);
                    showBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText6, ballText7, ballText8, ballText9, ballText10, ballText11, ballText12, ballText13});
                } else if (quantity == 14) {
                    setLayoutWidthDp(secondLayout, 7);
                    setLayoutWidthDp(thirdLayout, 7);
                    showBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText6, ballText7, ballText8, ballText9, ballText10, ballText11, ballText12, ballText13, ballText14});
                }

                // Only a name with a case here gets numbers; the slots chosen above must match the
                // ones showKenoNumbers fills, since resultText reads them back. The Keno case
                // draws unique sorted numbers from 1 to 80.
                switch (gameName) {
                    case "Keno":
                        showKenoNumbers(1, 80, quantity);
                        break;
                }
                // Picks the format helper whose slots match the layout chosen above, for example 6
                // reads balls 1 to 3 then 8 to 10; a count with no branch gives an empty string.
                resultText = quantity == 1 ? formatOneBallText() :
                        quantity == 2 ? formatTwoBallText() :
                                quantity == 3 ? formatThreeBallText() :
                                        quantity == 4 ? formatFourBallText() :
                                                quantity == 5 ? formatFiveBallText() :
                                                        quantity == 6 ? formatSixBallText() :
                                                                quantity == 7 ? formatSevenBallText() :
                                                                        quantity == 8 ? formatEightBallText() :
                                                                                quantity == 9 ? formatNineBallText() :
                                                                                        quantity == 10 ? formatTenBallText() :
                                                                                                quantity == 11 ? formatElevenBallText() :
                                                                                                        quantity == 12 ? formatTwelveBallText() :
                                                                                                                quantity == 13 ? formatThirteenBallText() :
                                                                                                                        quantity == 14 ? formatFourteenBallText() : "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        firstOpenSpinnerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the game spinner's dropdown directly; unlike the second open button this
                // one does not bounce.
                gameSpinner.performClick();
            }
        });

        secondOpenSpinnerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bounces first, then opens the same dropdown as the first open button.
                animateButtonPress(secondOpenSpinnerButton);
                gameSpinner.performClick();
            }
        });

        playHelpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateButtonPress(playHelpButton);
                // The help text comes from a string resource and is shown in the shared message
                // dialog.
                showMessageDialog(getResources().getString(R.string.sHelpPlay));
            }
        });

        gameImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the game picture is a third way to open the game dropdown.
                animateImageTap(gameImage);
                gameSpinner.performClick();
            }
        });

        // Each of balls 1 to 14 bounces on tap; the handlers only animate and never change the
        // number.
        ballText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBallPress(ballText1);
            }
        });
        ballText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBallPress(ballText2);
            }
        });
        ballText3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBallPress(ballText3);
            }
        });
        ballText4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBallPress(ballText4);
            }
        });
        ballText5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBallPress(ballText5);
            }
        });
        ballText6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBallPress(ballText6);
            }
        });
        ballText7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBallPress(ballText7);
            }
        });
        ballText8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBallPress(ballText8);
            }
        });
        ballText9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBallPress(ballText9);
            }
        });
        ballText10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBallPress(ballText10);
            }
        });
        ballText11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBallPress(ballText11);
            }
        });
        ballText12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBallPress(ballText12);
            }
        });
        ballText13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBallPress(ballText13);
            }
        });
        ballText14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBallPress(ballText14);
            }
        });

        return v;
    }


    /**
     * Loads a new bounce animation on every call rather than sharing one, so several balls can
     * bounce at once without restarting each other; it passes 0.05 and 80 to
     * ButtonBounceInterpolator like the two helpers below.
     */
    private void animateBallPress(TextView ball) {
        Animation ballBounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_button);
        ButtonBounceInterpolator interpolatorButton = new ButtonBounceInterpolator(0.05, 80);
        ballBounceAnimation.setInterpolator(interpolatorButton);
        ball.startAnimation(ballBounceAnimation);
    }

    /**
     * Same fresh bounce as animateBallPress, applied to the game image.
     */
    private void animateImageTap(ImageView im) {
        Animation buttonBounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_button);
        ButtonBounceInterpolator interpolatorButton = new ButtonBounceInterpolator(0.05, 80);
        buttonBounceAnimation.setInterpolator(interpolatorButton);
        im.startAnimation(buttonBounceAnimation);
    }

    /**
     * Same fresh bounce, applied to an image button; the play button uses the shared field
     * instead.
     */
    private void animateButtonPress(ImageButton button) {
        Animation buttonBounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_button);
        ButtonBounceInterpolator interpolatorButton = new ButtonBounceInterpolator(0.05, 80);
        buttonBounceAnimation.setInterpolator(interpolatorButton);
        button.startAnimation(buttonBounceAnimation);
    }

    // Loads the drawable into the game image with Glide and bounces the image.
    private void loadGameImage(int imageMipmapDrawable) {
        Glide.with(requireActivity()).load(imageMipmapDrawable).into(gameImage);
        animateImageTap(gameImage);
    }

    /**
     * Writes the first two list elements into balls 1 and 2 with the default locale and restarts
     * their rotation; the list must hold at least two entries or get throws.
     */
    private void showTwoNumbers(ArrayList<Integer> numbers) {
        ballText1.setText(String.format(Locale.getDefault(),"%s", numbers.get(0)));
        ballText2.setText(String.format(Locale.getDefault(),"%s", numbers.get(1)));
        animateBallViews(new TextView[]{ballText1, ballText2});
    }

    /**
     * Same pattern for three digits in balls 1 to 3; only the first three elements are read.
     */
    private void showThreeNumbers(ArrayList<Integer> numbers) {
        ballText1.setText(String.format(Locale.getDefault(),"%s", numbers.get(0)));
        ballText2.setText(String.format(Locale.getDefault(),"%s", numbers.get(1)));
        ballText3.setText(String.format(Locale.getDefault(),"%s", numbers.get(2)));
        animateBallViews(new TextView[]{ballText1, ballText2, ballText3});
    }

    /**
     * Same pattern for four values in balls 1 to 4.
     */
    private void showFourBallNumbers(ArrayList<Integer> numbers) {
        ballText1.setText(String.format(Locale.getDefault(),"%s", numbers.get(0)));
        ballText2.setText(String.format(Locale.getDefault(),"%s", numbers.get(1)));
        ballText3.setText(String.format(Locale.getDefault(),"%s", numbers.get(2)));
        ballText4.setText(String.format(Locale.getDefault(),"%s", numbers.get(3)));
        animateBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4});
    }

    /**
     * Same pattern for five values in balls 1 to 5; used by both the unique-number game and the
     * five-digit games.
     */
    private void showFiveNumbers(ArrayList<Integer> numbers) {
        ballText1.setText(String.format(Locale.getDefault(),"%s", numbers.get(0)));
        ballText2.setText(String.format(Locale.getDefault(),"%s", numbers.get(1)));
        ballText3.setText(String.format(Locale.getDefault(),"%s", numbers.get(2)));
        ballText4.setText(String.format(Locale.getDefault(),"%s", numbers.get(3)));
        ballText5.setText(String.format(Locale.getDefault(),"%s", numbers.get(4)));
        animateBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5});
    }

    /**
     * Only the first five of numbers and the first of numbers2 are used; the bonus goes into ball
     * 6, whose color the game listener set.
     */
    private void showSixPlusOneNumbers(ArrayList<Integer> numbers, ArrayList<Integer> numbers2) {
        ballText1.setText(String.format(Locale.getDefault(),"%s", numbers.get(0)));
        ballText2.setText(String.format(Locale.getDefault(),"%s", numbers.get(1)));
        ballText3.setText(String.format(Locale.getDefault(),"%s", numbers.get(2)));
        ballText4.setText(String.format(Locale.getDefault(),"%s", numbers.get(3)));
        ballText5.setText(String.format(Locale.getDefault(),"%s", numbers.get(4)));
        ballText6.setText(String.format(Locale.getDefault(),"%s", numbers2.get(0)));
    	animateBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText6});
    }

    /**
     * Six values in balls 1 to 6, with no separate bonus list.
     */
    private void showSixNumbers(ArrayList<Integer> numbers) {
        ballText1.setText(String.format(Locale.getDefault(),"%s", numbers.get(0)));
        ballText2.setText(String.format(Locale.getDefault(),"%s", numbers.get(1)));
        ballText3.setText(String.format(Locale.getDefault(),"%s", numbers.get(2)));
        ballText4.setText(String.format(Locale.getDefault(),"%s", numbers.get(3)));
        ballText5.setText(String.format(Locale.getDefault(),"%s", numbers.get(4)));
        ballText6.setText(String.format(Locale.getDefault(),"%s", numbers.get(5)));
        animateBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText6});
    }

    /**
     * The three groups go to balls 1 to 6, 8 to 13 and 15 to 20, the same slots the game listener
     * shows and formatEighteenNumbers reads for this game.
     */
    private void showEighteenNumbers(ArrayList<Integer> numbers, ArrayList<Integer> numbers2, ArrayList<Integer> numbers3) {
        ballText1.setText(String.format(Locale.getDefault(),"%s", numbers.get(0)));
        ballText2.setText(String.format(Locale.getDefault(),"%s", numbers.get(1)));
        ballText3.setText(String.format(Locale.getDefault(),"%s", numbers.get(2)));
        ballText4.setText(String.format(Locale.getDefault(),"%s", numbers.get(3)));
        ballText5.setText(String.format(Locale.getDefault(),"%s", numbers.get(4)));
        ballText6.setText(String.format(Locale.getDefault(),"%s", numbers.get(5)));

        ballText8.setText(String.format(Locale.getDefault(),"%s", numbers2.get(0)));
        ballText9.setText(String.format(Locale.getDefault(),"%s", numbers2.get(1)));
        ballText10.setText(String.format(Locale.getDefault(),"%s", numbers2.get(2)));
        ballText11.setText(String.format(Locale.getDefault(),"%s", numbers2.get(3)));
        ballText12.setText(String.format(Locale.getDefault(),"%s", numbers2.get(4)));
        ballText13.setText(String.format(Locale.getDefault(),"%s", numbers2.get(5)));

        ballText15.setText(String.format(Locale.getDefault(),"%s", numbers3.get(0)));
        ballText16.setText(String.format(Locale.getDefault(),"%s", numbers3.get(1)));
        ballText17.setText(String.format(Locale.getDefault(),"%s", numbers3.get(2)));
        ballText18.setText(String.format(Locale.getDefault(),"%s", numbers3.get(3)));
        ballText19.setText(String.format(Locale.getDefault(),"%s", numbers3.get(4)));
        ballText20.setText(String.format(Locale.getDefault(),"%s", numbers3.get(5)));

        animateBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText6, ballText8, ballText9, ballText10, ballText11, ballText12, ballText13, ballText15, ballText16, ballText17, ballText18, ballText19, ballText20});
    }


    /**
     * Draws quantity unique sorted numbers and writes them in ascending order across the slots the
     * quantity listener made visible, first group then second; for 7 the values go to balls 1 to 4
     * and then 8 to 10. A quantity outside 1 to 14 draws numbers but writes none.
     */
    private void showKenoNumbers(int min, int max, int quantity) {
        ArrayList<Integer> aList = pickUniqueSortedNumbers(min, max, quantity);
        if (quantity == 1) {
            ballText1.setText(String.format(Locale.getDefault(),"%s", aList.get(0)));
            animateBallViews(new TextView[]{ballText1});
        } else if (quantity == 2) {
            ballText1.setText(String.format(Locale.getDefault(),"%s", aList.get(0)));
            ballText2.setText(String.format(Locale.getDefault(),"%s", aList.get(1)));
            animateBallViews(new TextView[]{ballText1, ballText2});
        } else if (quantity == 3) {
            ballText1.setText(String.format(Locale.getDefault(),"%s", aList.get(0)));
            ballText2.setText(String.format(Locale.getDefault(),"%s", aList.get(1)));
            ballText3.setText(String.format(Locale.getDefault(),"%s", aList.get(2)));
            animateBallViews(new TextView[]{ballText1, ballText2, ballText3});
        } else if (quantity == 4) {
            ballText1.setText(String.format(Locale.getDefault(),"%s", aList.get(0)));
            ballText2.setText(String.format(Locale.getDefault(),"%s", aList.get(1)));
            ballText3.setText(String.format(Locale.getDefault(),"%s", aList.get(2)));
            ballText4.setText(String.format(Locale.getDefault(),"%s", aList.get(3)));
            animateBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4});
        } else if (quantity == 5) {
            ballText1.setText(String.format(Locale.getDefault(),"%s", aList.get(0)));
            ballText2.setText(String.format(Locale.getDefault(),"%s", aList.get(1)));
            ballText3.setText(String.format(Locale.getDefault(),"%s", aList.get(2)));
            ballText4.setText(String.format(Locale.getDefault(),"%s", aList.get(3)));
            ballText5.setText(String.format(Locale.getDefault(),"%s", aList.get(4)));
            animateBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5});
        } else if (quantity == 6) {
            ballText1.setText(String.format(Locale.getDefault(),"%s", aList.get(0)));
            ballText2.setText(String.format(Locale.getDefault(),"%s", aList.get(1)));
            ballText3.setText(String.format(Locale.getDefault(),"%s", aList.get(2)));
            ballText8.setText(String.format(Locale.getDefault(),"%s", aList.get(3)));
            ballText9.setText(String.format(Locale.getDefault(),"%s", aList.get(4)));
            ballText10.setText(String.format(Locale.getDefault(),"%s", aList.get(5)));
            animateBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText8, ballText9, ballText10});
        } else if (quantity == 7) {
            ballText1.setText(String.format(Locale.getDefault(),"%s", aList.get(0)));
            ballText2.setText(String.format(Locale.getDefault(),"%s", aList.get(1)));
            ballText3.setText(String.format(Locale.getDefault(),"%s", aList.get(2)));
            ballText4.setText(String.format(Locale.getDefault(),"%s", aList.get(3)));
            ballText8.setText(String.format(Locale.getDefault(),"%s", aList.get(4)));
            ballText9.setText(String.format(Locale.getDefault(),"%s", aList.get(5)));
            ballText10.setText(String.format(Locale.getDefault(),"%s", aList.get(6)));
            animateBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText8, ballText9, ballText10});
        } else if (quantity == 8) {
            ballText1.setText(String.format(Locale.getDefault(),"%s", aList.get(0)));
            ballText2.setText(String.format(Locale.getDefault(),"%s", aList.get(1)));
            ballText3.setText(String.format(Locale.getDefault(),"%s", aList.get(2)));
            ballText4.setText(String.format(Locale.getDefault(),"%s", aList.get(3)));
            ballText8.setText(String.format(Locale.getDefault(),"%s", aList.get(4)));
            ballText9.setText(String.format(Locale.getDefault(),"%s", aList.get(5)));
            ballText10.setText(String.format(Locale.getDefault(),"%s", aList.get(6)));
            ballText11.setText(String.format(Locale.getDefault(),"%s", aList.get(7)));
            animateBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText8, ballText9, ballText10, ballText11});
        } else if (quantity == 9) {
            ballText1.setText(String.format(Locale.getDefault(),"%s", aList.get(0)));
            ballText2.setText(String.format(Locale.getDefault(),"%s", aList.get(1)));
            ballText3.setText(String.format(Locale.getDefault(),"%s", aList.get(2)));
            ballText4.setText(String.format(Locale.getDefault(),"%s", aList.get(3)));
            ballText5.setText(String.format(Locale.getDefault(),"%s", aList.get(4)));
            ballText8.setText(String.format(Locale.getDefault(),"%s", aList.get(5)));
            ballText9.setText(String.format(Locale.getDefault(),"%s", aList.get(6)));
            ballText10.setText(String.format(Locale.getDefault(),"%s", aList.get(7)));
            ballText11.setText(String.format(Locale.getDefault(),"%s", aList.get(8)));
            animateBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText8, ballText9, ballText10, ballText11});
        } else if (quantity == 10) {
            ballText1.setText(String.format(Locale.getDefault(),"%s", aList.get(0)));
            ballText2.setText(String.format(Locale.getDefault(),"%s", aList.get(1)));
            ballText3.setText(String.format(Locale.getDefault(),"%s", aList.get(2)));
            ballText4.setText(String.format(Locale.getDefault(),"%s", aList.get(3)));
            ballText5.setText(String.format(Locale.getDefault(),"%s", aList.get(4)));
            ballText8.setText(String.format(Locale.getDefault(),"%s", aList.get(5)));
            ballText9.setText(String.format(Locale.getDefault(),"%s", aList.get(6)));
            ballText10.setText(String.format(Locale.getDefault(),"%s", aList.get(7)));
            ballText11.setText(String.format(Locale.getDefault(),"%s", aList.get(8)));
            ballText12.setText(String.format(Locale.getDefault(),"%s", aList.get(9)));
            animateBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText8, ballText9, ballText10, ballText11, ballText12});
        } else if (quantity == 11) {
            ballText1.setText(String.format(Locale.getDefault(),"%s", aList.get(0)));
            ballText2.setText(String.format(Locale.getDefault(),"%s", aList.get(1)));
            ballText3.setText(String.format(Locale.getDefault(),"%s", aList.get(2)));
            ballText4.setText(String.format(Locale.getDefault(),"%s", aList.get(3)));
            ballText5.setText(String.format(Locale.getDefault(),"%s", aList.get(4)));
            ballText6.setText(String.format(Locale.getDefault(),"%s", aList.get(5)));
            ballText8.setText(String.format(Locale.getDefault(),"%s", aList.get(6)));
            ballText9.setText(String.format(Locale.getDefault(),"%s", aList.get(7)));
            ballText10.setText(String.format(Locale.getDefault(),"%s", aList.get(8)));
            ballText11.setText(String.format(Locale.getDefault(),"%s", aList.get(9)));
            ballText12.setText(String.format(Locale.getDefault(),"%s", aList.get(10)));
            animateBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText6, ballText8, ballText9, ballText10, ballText11, ballText12});
        } else if (quantity == 12) {
            ballText1.setText(String.format(Locale.getDefault(),"%s", aList.get(0)));
            ballText2.setText(String.format(Locale.getDefault(),"%s", aList.get(1)));
            ballText3.setText(String.format(Locale.getDefault(),"%s", aList.get(2)));
            ballText4.setText(String.format(Locale.getDefault(),"%s", aList.get(3)));
            ballText5.setText(String.format(Locale.getDefault(),"%s", aList.get(4)));
            ballText6.setText(String.format(Locale.getDefault(),"%s", aList.get(5)));
            ballText8.setText(String.format(Locale.getDefault(),"%s", aList.get(6)));
            ballText9.setText(String.format(Locale.getDefault(),"%s", aList.get(7)));
            ballText10.setText(String.format(Locale.getDefault(),"%s", aList.get(8)));
            ballText11.setText(String.format(Locale.getDefault(),"%s", aList.get(9)));
            ballText12.setText(String.format(Locale.getDefault(),"%s", aList.get(10)));
            ballText13.setText(String.format(Locale.getDefault(),"%s", aList.get(11)));
            animateBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText6, ballText8, ballText9, ballText10, ballText11, ballText12, ballText13});
        } else if (quantity == 13) {
            ballText1.setText(String.format(Locale.getDefault(),"%s", aList.get(0)));
            ballText2.setText(String.format(Locale.getDefault(),"%s", aList.get(1)));
            ballText3.setText(String.format(Locale.getDefault(),"%s", aList.get(2)));
            ballText4.setText(String.format(Locale.getDefault(),"%s", aList.get(3)));
            ballText5.setText(String.format(Locale.getDefault(),"%s", aList.get(4)));
            ballText6.setText(String.format(Locale.getDefault(),"%s", aList.get(5)));
            ballText7.setText(String.format(Locale.getDefault(),"%s", aList.get(6)));
            ballText8.setText(String.format(Locale.getDefault(),"%s", aList.get(7)));
            ballText9.setText(String.format(Locale.getDefault(),"%s", aList.get(8)));
            ballText10.setText(String.format(Locale.getDefault(),"%s", aList.get(9)));
            ballText11.setText(String.format(Locale.getDefault(),"%s", aList.get(10)));
            ballText12.setText(String.format(Locale.getDefault(),"%s", aList.get(11)));
            ballText13.setText(String.format(Locale.getDefault(),"%s", aList.get(12)));
            animateBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText6, ballText7, ballText8, ballText9, ballText10, ballText11, ballText12, ballText13});
        } else if (quantity == 14) {
            ballText1.setText(String.format(Locale.getDefault(),"%s", aList.get(0)));
            ballText2.setText(String.format(Locale.getDefault(),"%s", aList.get(1)));
            ballText3.setText(String.format(Locale.getDefault(),"%s", aList.get(2)));
            ballText4.setText(String.format(Locale.getDefault(),"%s", aList.get(3)));
            ballText5.setText(String.format(Locale.getDefault(),"%s", aList.get(4)));
            ballText6.setText(String.format(Locale.getDefault(),"%s", aList.get(5)));
            ballText7.setText(String.format(Locale.getDefault(),"%s", aList.get(6)));
            ballText8.setText(String.format(Locale.getDefault(),"%s", aList.get(7)));
            ballText9.setText(String.format(Locale.getDefault(),"%s", aList.get(8)));
            ballText10.setText(String.format(Locale.getDefault(),"%s", aList.get(9)));
            ballText11.setText(String.format(Locale.getDefault(),"%s", aList.get(10)));
            ballText12.setText(String.format(Locale.getDefault(),"%s", aList.get(11)));
            ballText13.setText(String.format(Locale.getDefault(),"%s", aList.get(12)));
            ballText14.setText(String.format(Locale.getDefault(),"%s", aList.get(13)));
            animateBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText6, ballText7, ballText8, ballText9, ballText10, ballText11, ballText12, ballText13, ballText14});
        }
    }

    /**
     * The format helpers read the ball texts back, so each must list the same slots, in the same
     * order, as the show method whose draw it records.
     */
    private String formatTwoNumbers() {
        return joinBallTexts(new TextView[]{ballText1, ballText2});
    }

    private String formatThreeBallNumbers() {
        return joinBallTexts(new TextView[]{ballText1, ballText2, ballText3});
    }

    private String formatFourBallNumbers() {
        return joinBallTexts(new TextView[]{ballText1, ballText2, ballText3, ballText4});
    }

    private String formatEighteenNumbers() {
        return joinBallTexts(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText6, ballText8, ballText9, ballText10, ballText11, ballText12, ballText13, ballText15, ballText16, ballText17, ballText18, ballText19, ballText20});
    }

    private String formatFiveNumbers() {
        return joinBallTexts(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5});
    }

    /**
     * The five main numbers, then two spaces and a plus, then the padded bonus. Example: balls 3,
     * 17, 22, 41, 58 and bonus 2 give three spaces 3, two spaces 17, two spaces 22, two spaces 41,
     * two spaces 58, two spaces, a plus, three spaces 2.
     */
    private String formatSixPlusOneText() {
        return joinBallTexts(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5}) + "  +" + joinBallTexts(new TextView[]{ballText6});
    }

    private String formatSixNumbers() {
        return joinBallTexts(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText6});
    }

    /**
     * The helpers from here to the fourteen-ball one serve the quantity listener; each matches one
     * count branch there.
     */
    private String formatOneBallText() {
        return joinBallTexts(new TextView[]{ballText1});
    }

    private String formatTwoBallText() {
        return joinBallTexts(new TextView[]{ballText1, ballText2});
    }

    private String formatThreeBallText() {
        return joinBallTexts(new TextView[]{ballText1, ballText2, ballText3});
    }

    private String formatFourBallText() {
        return joinBallTexts(new TextView[]{ballText1, ballText2, ballText3, ballText4});
    }

    private String formatFiveBallText() {
        return joinBallTexts(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5});
    }

    /**
     * From six on the slots jump to ball 8 for the second group, matching the quantity listener's
     * layout.
     */
    private String formatSixBallText() {
        return joinBallTexts(new TextView[]{ballText1, ballText2, ballText3, ballText8, ballText9, ballText10});
    }

    private String formatSevenBallText() {
        return joinBallTexts(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText8, ballText9, ballText10});
    }

    private String formatEightBallText() {
        return joinBallTexts(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText8, ballText9, ballText10, ballText11});
    }

    private String formatNineBallText() {
        return joinBallTexts(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText8, ballText9, ballText10, ballText11});
    }

    private String formatTenBallText() {
        return joinBallTexts(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText8, ballText9, ballText10, ballText11, ballText12});
    }

    private String formatElevenBallText() {
        return joinBallTexts(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText6, ballText8, ballText9, ballText10, ballText11, ballText12});
    }

    private String formatTwelveBallText() {
        return joinBallTexts(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText6, ballText8, ballText9, ballText10, ballText11, ballText12, ballText13});
    }

    private String formatThirteenBallText() {
        // From thirteen on ball 7 joins the first group, so the first group reads 1 to 7.
        return joinBallTexts(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText6, ballText7, ballText8, ballText9, ballText10, ballText11, ballText12, ballText13});
    }

    private String formatFourteenBallText() {
        return joinBallTexts(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText6, ballText7, ballText8, ballText9, ballText10, ballText11, ballText12, ballText13, ballText14});
    }

    /**
     * Draws uniformly from rangeMin to rangeMax inclusive, retries on repeats until count distinct
     * values exist, then sorts ascending. nextInt(max - min + 1) + min maps 0 to range-1 onto the
     * range, so 1 to 60 becomes nextInt(60) + 1. The loop ends only if count does not exceed the
     * range size, and as a do-while it adds one value even when count is 0.
     */
    private ArrayList<Integer> pickUniqueSortedNumbers(int rangeMin, int rangeMax, int count) {
        ArrayList<Integer> numbersList = new ArrayList<>();
        Random random = new Random();
        int tempInt;

        do {
            tempInt = random.nextInt(rangeMax - rangeMin + 1) + rangeMin;
            // A repeat skips the add and goes straight to the size check, so the list only ever
            // grows by new values.
            if (numbersList.contains(tempInt)) continue;
            numbersList.add(tempInt);
        } while (numbersList.size() < count);
        Collections.sort(numbersList);
        return numbersList;
    }

    /**
     * Same inclusive range, but repeats are allowed and the order is draw order; used for the
     * digit games where a digit can recur. As a do-while it always returns at least one value.
     */
    private ArrayList<Integer> pickRandomNumbers(int rangeMin, int rangeMax, int count) {
        ArrayList<Integer> aList = new ArrayList<>();
        Random random = new Random();
        do {
            aList.add(random.nextInt(rangeMax - rangeMin + 1) + rangeMin);
        } while (aList.size() < count);
        return aList;
    }

    /**
     * Two lines, one per pool, each choosing the singular or plural word from its own count.
     * Example: (1, 60, 5, 1, 4, 1) gives 5, the plural word, the from word, 1, the to word, 60, a
     * newline, then 1, the singular word, the from word, 1, the to word, 4.
     */
    private String buildLottoRulesText(int min1, int max1, int quantity1, int min2, int max2, int quantity2) {
        String text1 = quantity1 == 1 ? wordNumber : wordNumbers;
        String text2 = quantity2 == 1 ? wordNumber : wordNumbers;
        return "" + quantity1 + " " + text1 + " " + wordFrom + " " + min1 + " " + wordTo + " " + max1 + "\n" + quantity2 + " " + text2 + " " + wordFrom + " " + min2 + " " + wordTo + " " + max2;
    }

    /**
     * One pool only; for (0, 9, 3) it gives 3, the plural word, the from word, 0, the to word, 9.
     */
    private String buildSimpleRulesText(int min, int max, int quantity) {
        String text = quantity == 1 ? wordNumber : wordNumbers;
        return "" + quantity + " " + text + " " + wordFrom + " " + min + " " + wordTo + " " + max;
    }

    /**
     * Each of these layout helpers restores the one-row layout, hides the quantity spinner, sizes
     * the first group at 50 dp per ball and shows exactly those balls, hiding the rest.
     */
    private void showTwoBallLayout() {
        showFirstLayout();
        quantitySpinner.setVisibility(View.INVISIBLE);
        setLayoutWidthDp(secondLayout, 2);
        showBallViews(new TextView[]{ballText1, ballText2});
    }

    private void showThreeBallLayout() {
        showFirstLayout();
        quantitySpinner.setVisibility(View.INVISIBLE);
        setLayoutWidthDp(secondLayout, 3);
        showBallViews(new TextView[]{ballText1, ballText2, ballText3});
    }

    private void showFourBallLayout() {
        showFirstLayout();
        quantitySpinner.setVisibility(View.INVISIBLE);
        setLayoutWidthDp(secondLayout, 4);
        showBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4});
    }

    private void showFiveBallLayout() {
        showFirstLayout();
        quantitySpinner.setVisibility(View.INVISIBLE);
        setLayoutWidthDp(secondLayout, 5);
        showBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5});
    }

    private void showSixBallLayout() {
        showFirstLayout();
        quantitySpinner.setVisibility(View.INVISIBLE);
        setLayoutWidthDp(secondLayout, 6);
        showBallViews(new TextView[]{ballText1, ballText2, ballText3, ballText4, ballText5, ballText6});
    }

    /**
     * First row 40 dp and visible, fourth collapsed to 0 and hidden; the three-row game sets the
     * reverse.
     */
    private void showFirstLayout() {
        setLayoutHeightDp(firstLayout, 40);
        setLayoutHeightDp(fourthLayout, 0);
        firstLayout.setVisibility(View.VISIBLE);
        fourthLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Walks all 21 views, so it also undoes the colored bonus background and white text set by the
     * game listener.
     */
    private void resetBallViews() {
        for (TextView tv : ballTexts) {
            tv.setBackgroundResource(R.drawable.ball_gray_192_opt);
            tv.setTextColor(Color.BLACK);
            tv.setText("");
        }
    }

    private void setLayoutWidthDp(LinearLayout layout, int widthQuantity) {
        ViewGroup.LayoutParams setWidth = layout.getLayoutParams();
        // densityDpi / 160 gives the pixels per dp, then 50 dp per ball, rounded. Example: 6 balls
        // at 480 dpi is 3 * 300 = 900 px; the same 6 balls at 160 dpi is 300 px.
        setWidth.width = Math.round(getContext().getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * (50 * widthQuantity));
        // Setting the params back is what asks the layout to be measured again with the new width.
        layout.setLayoutParams(setWidth);
    }

    /**
     * Converts heightDp to pixels the same way; 40 dp at 480 dpi is 120 px. It also sets the width
     * to the full screen width read from the system resources in onCreateView. A height of 0 collapses the
     * row.
     */
    private void setLayoutHeightDp(LinearLayout layout, int heightDp) {
        ViewGroup.LayoutParams play = layout.getLayoutParams();
        play.width = screenWidthPixels;
        play.height = Math.round(requireActivity().getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * heightDp);
        layout.setLayoutParams(play);
    }

    /**
     * Concatenates each text padded by numberFormat; texts 5 and 23 give three spaces 5 then two
     * spaces 23, and an empty text becomes four spaces.
     */
    private String joinBallTexts(TextView[] textViews) {
        String joinedTexts = "";
        for (TextView tv : textViews) {
            joinedTexts += String.format(numberFormat, tv.getText());
        }
        return joinedTexts;
    }

    /**
     * Hides and stops every ball first, then shows only visibleBalls, each starting one of the
     * twelve rotations at random, so calling it fully replaces the previous visible set.
     */
    private void showBallViews(TextView[] visibleBalls) {
        int rotateNumber;
        for (TextView tv : ballTexts) {
            tv.setVisibility(View.INVISIBLE);
            tv.clearAnimation();
        }
        Random random = new Random();
        for (TextView timeText : visibleBalls) {
            // Draws an index from 0 to 11 per ball, so neighboring balls usually get different
            // rotations.
            rotateNumber = random.nextInt(12);
            timeText.setVisibility(View.VISIBLE);
            timeText.startAnimation(ballRotateAnimations[rotateNumber]);
        }
    }

    /**
     * Leaves visibility alone; it only restarts a random rotation on the given balls, which the
     * layout step has already made visible.
     */
    private void animateBallViews(TextView[] animatedBalls) {
        Random random = new Random();
        for (TextView tv : animatedBalls) {
            tv.startAnimation(ballRotateAnimations[random.nextInt(12)]);
        }
    }

    /**
     * Overwrites the file with the position as decimal text, the form that parseInt reads back in
     * onCreateView. dataFile is repointed here, so the field always holds whichever file was touched last.
     */
    private void saveSpinnerSelection() throws IOException {
        dataFile = new File(requireActivity().getFilesDir(), AppData.gameSpinnerFileName);
        // The selected position as decimal text, such as 4 for the fifth game; onCreateView reads
        // it back as the file's first line.
        String text = Integer.toString(gameSpinner.getSelectedItemPosition()).trim();
        try (FileWriter writer = new FileWriter(dataFile)) {
            writer.write(text);
        }
    }

    /**
     * Rebuilds the whole file from the map each time: one line per key, the key, the first
     * separator, then the entries joined by the second separator, the form onCreateView parses. An
     * empty map produces an empty file.
     */
    private void saveGames() throws IOException {

        dataFile = new File(requireActivity().getFilesDir(), AppData.savedGamesFileName);

        String text = "";
        for (String key : AppData.savedGames.keySet()) {
        // Line order follows the map's key-set iteration order, and onCreateView reads the lines
        // back in that same order.
        text += String.format("%1$s%2$s%3$s\n", key, "\u25881\u2588", TextUtils.join("\u25882\u2588", AppData.savedGames.get(key)));
        }

        // trim drops the final newline along with any whitespace at either end of the whole text.
        text = text.trim();

        // FileWriter without append replaces the previous contents, so the file always mirrors the
        // map at the moment of saving.
        try (FileWriter writer = new FileWriter(dataFile)) {
            writer.write(text);
        }
    }

    /**
     * Shows a cancelable dialog whose single OK button only dismisses it; used for read errors,
     * the rules and the help text.
     */
    private void showMessageDialog(String message) {
        AlertDialog.Builder ab = new AlertDialog.Builder(getContext(),R.style.AlertDialogTheme_sa);
        ab.setMessage(message);
        ab.setPositiveButton(getResources().getString(R.string.sOk), null);
        ab.setCancelable(true);
        AlertDialog ad = ab.create();
        ad.show();
    }

    /**
     * Only delegates to the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
