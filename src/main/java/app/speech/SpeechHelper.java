/*
 * Holds the app's fixed learning content as static tables and plays text aloud by streaming audio
 * from an online text-to-speech request. The tables are immutable lists of dialog lines and arrays
 * of string and drawable resource IDs, all read straight from static fields. speakText is the only
 * playback path: it checks connectivity, trims the text, frees the previous player through
 * releasePlayer, builds a request URL and starts a new MediaPlayer once it finishes preparing. All
 * of these share the static fields mediaPlayer and lastSpokenText, so only one player exists at a
 * time, and each speakText call replaces whatever the previous call started.
 */
package app.speech;

import app.config.AdUnits;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Toast;

import com.easy.learn.languages.translate.language.learning.R;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dialog.DialogLine;

/**
 * Has only static members and no instance state, so callers use it as SpeechHelper.member and
 * every screen sees the same player and counters.
 */
public class SpeechHelper {

    /**
     * Both start at 0 because they are static ints with no initializer, and nothing in this class
     * reads or writes them afterwards.
     */
    public static int counter, position;
    /**
     * Two five-entry arrays of display names; the fields are neither final nor wrapped, so any
     * caller can change their elements.
     */
    public static String[] femaleNames = {"Rachel", "Pheobe", "Monica", "Janice", "Emma"};
    public static String[] maleNames = {"Rose", "Joey", "Chandler", "Sid", "Ben"};

    /**
     * Each dialog list alternates speakers: even indices hold first-person lines and odd indices
     * the second person's reply, so a list always has an even size (here 8, which is four
     * exchanges).
     */
    public static List<DialogLine> weatherDialogs =
        Collections.unmodifiableList(new ArrayList<DialogLine>() {{
            add(new DialogLine(R.string.weather_first_person1));
            add(new DialogLine(R.string.weather_second_person1));
            add(new DialogLine(R.string.weather_first_person2));
            add(new DialogLine(R.string.weather_second_person2));
            add(new DialogLine(R.string.weather_first_person3));
            add(new DialogLine(R.string.weather_second_person3));
            add(new DialogLine(R.string.weather_first_person4));
            add(new DialogLine(R.string.weather_second_person4));
        }});
    public static List<DialogLine> cookingDialogs =
            Collections.unmodifiableList(new ArrayList<DialogLine>() {{
                add(new DialogLine(R.string.cooking_first_person1));
                add(new DialogLine(R.string.cooking_second_person1));
                add(new DialogLine(R.string.cooking_first_person2));
                add(new DialogLine(R.string.cooking_second_person2));
                add(new DialogLine(R.string.cooking_first_person3));
                add(new DialogLine(R.string.cooking_second_person3));
                add(new DialogLine(R.string.cooking_first_person4));
                add(new DialogLine(R.string.cooking_second_person4));
            }});
    public static List<DialogLine> hotelBookingDialogs =
            Collections.unmodifiableList(new ArrayList<DialogLine>() {{
                add(new DialogLine(R.string.hotel_booking_first_person1));
                add(new DialogLine(R.string.hotel_booking_second_person1));
                add(new DialogLine(R.string.hotel_booking_first_person2));
                add(new DialogLine(R.string.hotel_booking_second_person2));
                add(new DialogLine(R.string.hotel_booking_first_person3));
                add(new DialogLine(R.string.hotel_booking_second_person3));
                add(new DialogLine(R.string.hotel_booking_first_person4));
                add(new DialogLine(R.string.hotel_booking_second_person4));
            }});
    /**
     * Shorter than the others, with 6 lines, which is three exchanges; code that steps through a
     * dialog must bound its index by size() and not by a fixed count.
     */
    public static List<DialogLine> doctorAppointmentDialogs =
            Collections.unmodifiableList(new ArrayList<DialogLine>() {{
                add(new DialogLine(R.string.doctor_appointment_first_person1));
                add(new DialogLine(R.string.doctor_appointment_second_person1));
                add(new DialogLine(R.string.doctor_appointment_first_person2));
                add(new DialogLine(R.string.doctor_appointment_second_person2));
                add(new DialogLine(R.string.doctor_appointment_first_person3));
                add(new DialogLine(R.string.doctor_appointment_second_person3));
            }});
    /**
     * Holds 12 lines, six exchanges, following the same first-person/second-person alternation as
     * the lists above.
     */
    public static List<DialogLine> trafficJamDialogs =
            Collections.unmodifiableList(new ArrayList<DialogLine>() {{
                add(new DialogLine(R.string.traffic_jam_first_person1));
                add(new DialogLine(R.string.traffic_jam_second_person1));
                add(new DialogLine(R.string.traffic_jam_first_person2));
                add(new DialogLine(R.string.traffic_jam_second_person2));
                add(new DialogLine(R.string.traffic_jam_first_person3));
                add(new DialogLine(R.string.traffic_jam_second_person3));
                add(new DialogLine(R.string.traffic_jam_first_person4));
                add(new DialogLine(R.string.traffic_jam_second_person4));
                add(new DialogLine(R.string.traffic_jam_first_person5));
                add(new DialogLine(R.string.traffic_jam_second_person5));
                add(new DialogLine(R.string.traffic_jam_first_person6));
                add(new DialogLine(R.string.traffic_jam_second_person6));
            }});
    public static List<DialogLine> fashionTalkDialogs =
            Collections.unmodifiableList(new ArrayList<DialogLine>() {{
                add(new DialogLine(R.string.fashion_talks_first_person1));
                add(new DialogLine(R.string.fashion_talks_second_person1));
                add(new DialogLine(R.string.fashion_talks_first_person2));
                add(new DialogLine(R.string.fashion_talks_second_person2));
                add(new DialogLine(R.string.fashion_talks_first_person3));
                add(new DialogLine(R.string.fashion_talks_second_person3));
                add(new DialogLine(R.string.fashion_talks_first_person4));
                add(new DialogLine(R.string.fashion_talks_second_person4));
                add(new DialogLine(R.string.fashion_talks_first_person5));
                add(new DialogLine(R.string.fashion_talks_second_person5));
            }});
    public static List<DialogLine> partyChatDialogs =
            Collections.unmodifiableList(new ArrayList<DialogLine>() {{
                add(new DialogLine(R.string.party_chat_first_person1));
                add(new DialogLine(R.string.party_chat_second_person1));
                add(new DialogLine(R.string.party_chat_first_person2));
                add(new DialogLine(R.string.party_chat_second_person2));
                add(new DialogLine(R.string.party_chat_first_person3));
                add(new DialogLine(R.string.party_chat_second_person3));
                add(new DialogLine(R.string.party_chat_first_person4));
                add(new DialogLine(R.string.party_chat_second_person4));
            }});
    public static List<DialogLine> exerciseTalkDialogs =
            Collections.unmodifiableList(new ArrayList<DialogLine>() {{
                add(new DialogLine(R.string.exercise_talks_first_person1));
                add(new DialogLine(R.string.exercise_talks_second_person1));
                add(new DialogLine(R.string.exercise_talks_first_person2));
                add(new DialogLine(R.string.exercise_talks_second_person2));
                add(new DialogLine(R.string.exercise_talks_first_person3));
                add(new DialogLine(R.string.exercise_talks_second_person3));
                add(new DialogLine(R.string.exercise_talks_first_person4));
                add(new DialogLine(R.string.exercise_talks_second_person4));
                add(new DialogLine(R.string.exercise_talks_first_person5));
                add(new DialogLine(R.string.exercise_talks_second_person5));
                add(new DialogLine(R.string.exercise_talks_first_person6));
                add(new DialogLine(R.string.exercise_talks_second_person6));
            }});
    public static List<DialogLine> phoneTalkDialogs =
            Collections.unmodifiableList(new ArrayList<DialogLine>() {{
                add(new DialogLine(R.string.phone_talks_first_person1));
                add(new DialogLine(R.string.phone_talks_second_person1));
                add(new DialogLine(R.string.phone_talks_first_person2));
                add(new DialogLine(R.string.phone_talks_second_person2));
                add(new DialogLine(R.string.phone_talks_first_person3));
                add(new DialogLine(R.string.phone_talks_second_person3));
                add(new DialogLine(R.string.phone_talks_first_person4));
                add(new DialogLine(R.string.phone_talks_second_person4));
                add(new DialogLine(R.string.phone_talks_first_person5));
                add(new DialogLine(R.string.phone_talks_second_person5));
                add(new DialogLine(R.string.phone_talks_first_person6));
                add(new DialogLine(R.string.phone_talks_second_person6));
            }});
    /**
     * The longest script, with 18 lines, nine exchanges, still alternating first and second
     * speaker.
     */
    public static List<DialogLine> musicChatDialogs =
            Collections.unmodifiableList(new ArrayList<DialogLine>() {{
                add(new DialogLine(R.string.music_chats_first_person1));
                add(new DialogLine(R.string.music_chats_second_person1));
                add(new DialogLine(R.string.music_chats_first_person2));
                add(new DialogLine(R.string.music_chats_second_person2));
                add(new DialogLine(R.string.music_chats_first_person3));
                add(new DialogLine(R.string.music_chats_second_person3));
                add(new DialogLine(R.string.music_chats_first_person4));
                add(new DialogLine(R.string.music_chats_second_person4));
                add(new DialogLine(R.string.music_chats_first_person5));
                add(new DialogLine(R.string.music_chats_second_person5));
                add(new DialogLine(R.string.music_chats_first_person6));
                add(new DialogLine(R.string.music_chats_second_person6));
                add(new DialogLine(R.string.music_chats_first_person7));
                add(new DialogLine(R.string.music_chats_second_person7));
                add(new DialogLine(R.string.music_chats_first_person8));
                add(new DialogLine(R.string.music_chats_second_person8));
                add(new DialogLine(R.string.music_chats_first_person9));
                add(new DialogLine(R.string.music_chats_second_person9));
            }});
    /**
     * Holds 10 lines, five exchanges; like every dialog list here it is built once when the class
     * loads.
     */
    public static List<DialogLine> successChatDialogs =
            Collections.unmodifiableList(new ArrayList<DialogLine>() {{
                add(new DialogLine(R.string.success_chats_first_person1));
                add(new DialogLine(R.string.success_chats_second_person1));
                add(new DialogLine(R.string.success_chats_first_person2));
                add(new DialogLine(R.string.success_chats_second_person2));
                add(new DialogLine(R.string.success_chats_first_person3));
                add(new DialogLine(R.string.success_chats_second_person3));
                add(new DialogLine(R.string.success_chats_first_person4));
                add(new DialogLine(R.string.success_chats_second_person4));
                add(new DialogLine(R.string.success_chats_first_person5));
                add(new DialogLine(R.string.success_chats_second_person5));
            }});

    /**
     * Each resource-ID array from here to the end of the tables holds exactly 20 entries. They are
     * declared final, but Java arrays stay mutable, so an element assignment anywhere would change
     * what every reader sees.
     */
    public static final int[] politePhraseIds = {
            R.string.thank_you, R.string.i_really, R.string.excus, R.string.imsory, R.string.thinkk,
            R.string.how_dos_sound, R.string.sound_grat, R.string.dont_undr, R.string.morng_gd, R.string.what_do_you,
            R.string.whatt, R.string.you_welcom, R.string.no_problm, R.string.was_abot, R.string.waiting,
            R.string.telephn, R.string.was_waiting, R.string.take_my_dog, R.string.walk_rain, R.string.favourite_mov
    };
    /**
     * String IDs only, with no matching image array in this class.
     */
    public static final int[] weatherTextIds = {
            R.string.hot_it, R.string.warm_it, R.string.foggy_it, R.string.rainyy_it, R.string.windy_its, R.string.comfot_it,
            R.string.dry_it, R.string.fogg_it, R.string.cold_it, R.string.weather_it, R.string.umbrallaaa, R.string.rani_cot,
            R.string.sunn, R.string.snoww, R.string.windd, R.string.ice_ic, R.string.snow_it, R.string.thundr, R.string.wind_strong,
            R.string.cloudy_id
    };
    /**
     * Pairs with clothingNameIds below: both have 20 entries listed for the same items in the same
     * order, so one index reads an item's picture and its name together. Reordering one array
     * without the other would put a picture under the wrong name.
     */
    public static final int[] clothingImageIds = {
            R.drawable.frock, R.drawable.bovver_boot, R.drawable.glasses, R.drawable.gloves, R.drawable.flat_heel_shoes, R.drawable.hand_bag,
            R.drawable.watch, R.drawable.toque, R.drawable.court_shoes, R.drawable.skirt, R.drawable.sweater, R.drawable.bag,
            R.drawable.shorts, R.drawable.t_shirt, R.drawable.perfume, R.drawable.flip_flops, R.drawable.lipstick, R.drawable.scarf,
            R.drawable.hat, R.drawable.polo_shirt
    };
    /**
     * Index-aligned with clothingImageIds; entry 4, for example, is plimsoll_shoe here and
     * flat_heel_shoes there, one item under two resource names.
     */
    public static final int[] clothingNameIds = {
            R.string.frock, R.string.bovver_boot, R.string.glasses, R.string.gloves, R.string.plimsoll_shoe, R.string.handbag, R.string.watch,
            R.string.toque, R.string.court_shoe, R.string.skirt, R.string.sweater, R.string.bag, R.string.shorts, R.string.t_shirt,
            R.string.perfume, R.string.flip_flp, R.string.lipstick, R.string.scarf, R.string.hat, R.string.polo_shirt
    };
    /**
     * Index-aligned with flowerImageIds below, so flowerNameIds[i] and flowerImageIds[i] describe
     * the same flower for i from 0 to 19.
     */
    public static final int[] flowerNameIds = {
            R.string.tulip, R.string.dafodil, R.string.poppy, R.string.sunflover, R.string.bluebel, R.string.rose, R.string.snowdrop, R.string.chery,
            R.string.orchid, R.string.iris, R.string.peony, R.string.chrysanehum, R.string.dandelion, R.string.hyacinth, R.string.daisy, R.string.crocus,
            R.string.geranium, R.string.lily, R.string.lotus, R.string.water_lity
    };
    public static final int[] flowerImageIds = {
            R.drawable.tulip, R.drawable.daffodil, R.drawable.poppy, R.drawable.sunflower, R.drawable.bluebell, R.drawable.rose, R.drawable.snowdrop,
            R.drawable.cherry_blossom, R.drawable.orchid, R.drawable.iris, R.drawable.peony, R.drawable.chrysanthemum, R.drawable.dandelion,
            R.drawable.hyacinth, R.drawable.daisy, R.drawable.crocus, R.drawable.geranium, R.drawable.lily, R.drawable.lotus, R.drawable.water_lily
    };
    /**
     * Index-aligned with vehicleImageIds; keep both arrays at 20 entries and in the same order
     * when adding or removing a vehicle.
     */
    public static final int[] vehicleNameIds = {
            R.string.airplane, R.string.ship, R.string.sail_boat, R.string.train, R.string.helicopter, R.string.jet, R.string.aircraft, R.string.bus,
            R.string.school_buss, R.string.car, R.string.taxi, R.string.scooter, R.string.bicycle, R.string.crane, R.string.forklift_truck,
            R.string.hot_air_balloon, R.string.pickup_truck, R.string.truck, R.string.tractor, R.string.motorcycle
    };
    /**
     * The entries at indices 0 and 6 both point at the airplane drawable, so two different names
     * share one picture.
     */
    public static final int[] vehicleImageIds = {
            R.drawable.airplane, R.drawable.ship, R.drawable.sailboat, R.drawable.train, R.drawable.helicopter, R.drawable.jet, R.drawable.airplane,
            R.drawable.bus, R.drawable.school_bus, R.drawable.car, R.drawable.taxi, R.drawable.motor_scooter, R.drawable.bicycle, R.drawable.crane,
            R.drawable.forllift_truck, R.drawable.hot_air_balloon, R.drawable.pickup_truck, R.drawable.truck, R.drawable.tractor, R.drawable.motorcycle
    };
    /**
     * Index-aligned with schoolImageIds, whose resource names match these one for one.
     */
    public static final int[] schoolNameIds = {
            R.string.books, R.string.calculator, R.string.eraser, R.string.glasses, R.string.microscope, R.string.paintools, R.string.pen,
            R.string.school, R.string.school_bag, R.string.trophy, R.string.world_map, R.string.pencil, R.string.highlighters, R.string.markers,
            R.string.glue, R.string.ruler, R.string.scissors, R.string.notebook, R.string.pencil_pouch, R.string.telescope
    };
    public static final int[] schoolImageIds = {
            R.drawable.books, R.drawable.calculator, R.drawable.eraser, R.drawable.glasses, R.drawable.microscope, R.drawable.paintools, R.drawable.pen,
            R.drawable.school, R.drawable.school_bag, R.drawable.trophy, R.drawable.world_map, R.drawable.pencil, R.drawable.highlighters, R.drawable.markers,
            R.drawable.glue, R.drawable.ruler, R.drawable.scissors, R.drawable.notebook, R.drawable.pencil_pouch, R.drawable.telescope
    };
    /**
     * Index-aligned with exerciseImageIds below; the drawable names differ slightly in places,
     * such as jumping_jacks against jumping_jack, but the positions line up.
     */
    public static final int[] exerciseNameIds = {
            R.string.crunches, R.string.high_knees, R.string.jump_squats, R.string.pushups, R.string.kneeling_pushups, R.string.lunges, R.string.jumping_jacks,
            R.string.incline_pushups, R.string.planks, R.string.running, R.string.stretching, R.string.side_lunges, R.string.biceps, R.string.triceps,
            R.string.cross_crawl, R.string.side_kicks, R.string.toe_touch, R.string.cobra_pose, R.string.cat_lift, R.string.side_angle
    };
    public static final int[] exerciseImageIds = {
            R.drawable.crunches, R.drawable.high_knees, R.drawable.jump_squats, R.drawable.pushups, R.drawable.kneeling_pushups, R.drawable.lunges,
            R.drawable.jumping_jack, R.drawable.incline_push_up, R.drawable.planks, R.drawable.running, R.drawable.stretching, R.drawable.side_lunges,
            R.drawable.biceps, R.drawable.triceps, R.drawable.cross_crawl, R.drawable.side_kicks, R.drawable.toe_touch, R.drawable.cobra_pose,
            R.drawable.car_lift, R.drawable.side_angle
    };
    /**
     * The sport, food and animal arrays hold string IDs only; this class has no image arrays for
     * them.
     */
    public static final int[] sportNameIds = {
            R.string.baseball_b, R.string.basket_bal, R.string.boxingg, R.string.chesss, R.string.bowlingg, R.string.tenniss, R.string.golff, R.string.football,
            R.string.crickett, R.string.voly_bal, R.string.bad_minton, R.string.hockey_k, R.string.table_tenis, R.string.skinngg, R.string.swingg,
            R.string.wresling, R.string.climbing_id, R.string.cyclingg, R.string.sportss, R.string.fishingg
    };
    public static final int[] foodNameIds = {
            R.string.breadd, R.string.saltt, R.string.eggss, R.string.bananaa, R.string.apll, R.string.buttrr, R.string.potatoo, R.string.vegitables,
            R.string.teaa, R.string.choclateee, R.string.malikk, R.string.creamm, R.string.coco, R.string.chickenn, R.string.cheesss,
            R.string.olivess, R.string.meatt, R.string.strawbray, R.string.orangee, R.string.pineapplee
    };
    public static final int[] animalNameIds = {
            R.string.lion_on, R.string.cat_on, R.string.dog_on, R.string.fox, R.string.frogg, R.string.hourse, R.string.rabitt, R.string.fishh,
            R.string.elephantt, R.string.birdd, R.string.girafa, R.string.pandaa, R.string.wolf, R.string.monkeyy, R.string.rihnoo,
            R.string.camell, R.string.zebraa, R.string.sleeppp, R.string.coww, R.string.tigerr
    };
    /**
     * The first seven entries are weekday names and the next twelve are month names, followed by
     * one extra entry at index 19.
     */
    public static final int[] dayMonthNameIds = {
            R.string.sunday, R.string.mondayy, R.string.tuesdayy, R.string.wednesdayy, R.string.thursdayy, R.string.fridayy, R.string.saturdayy,
            R.string.januaryy, R.string.febraryy, R.string.marchh, R.string.aprill, R.string.mayy, R.string.junne, R.string.julyy, R.string.augest,
            R.string.septembrr, R.string.octubrr, R.string.noveberr, R.string.deceberr, R.string.holidayy
    };
    public static final int[] timeWordIds = {
            R.string.yearr, R.string.weekk, R.string.dayy, R.string.minutee, R.string.secondd, R.string.pastt, R.string.futuree, R.string.hourr,
            R.string.at_what_time, R.string.midnight, R.string.evenening, R.string.afterrnoon, R.string.nightt, R.string.futureee, R.string.monthh,
            R.string.bedtime, R.string.calenday_year, R.string.geologic_time, R.string.days_of_week, R.string.alarm_clock
    };
    /**
     * Both orangee and greenn also appear in other arrays or twice here, so one string resource
     * can serve more than one position or table.
     */
    public static final int[] colorNameIds = {
            R.string.yellow, R.string.greenn, R.string.bluee, R.string.orangee, R.string.redd, R.string.purple, R.string.brownn, R.string.goldd,
            R.string.whitee, R.string.blackk, R.string.indigoo, R.string.silverr, R.string.gryy, R.string.pinkk, R.string.cyncc,
            R.string.sky_bluee, R.string.metallickk, R.string.greenn, R.string.reddishh, R.string.rainboww
    };

    /**
     * The single shared player: speakText assigns it and releasePlayer frees it and sets it back
     * to null, so null means no player is held.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * lastSpokenText starts empty, is set to the trimmed text during speakText and is then
     * overwritten with the full request URL, so after a call it holds the URL and not the spoken
     * words.
     */
    public static String lastSpokenText = "", lastLabel;

    /**
     * Twenty-five counters that start at 0, since a new int array is zero-filled; this class never
     * indexes into it.
     */
    public static int[] counts = new int[25];

    /**
     * Stops and frees the shared player and clears the field, and it does nothing when no player
     * is held. Every exception is swallowed, so callers can run it at any time without guarding.
     */
    public static void releasePlayer() {
        try {
            if (mediaPlayer != null) {
                try {
                    // isPlaying can throw when the player is in an error state; this inner catch
                    // keeps that from skipping release, so the native resources are still freed.
                    if (mediaPlayer.isPlaying()) mediaPlayer.stop();
                } catch (Exception e) {}
                // If release itself throws, the outer catch skips the next step, and the field
                // keeps pointing at that player.
                mediaPlayer.release();
                // Clearing the field makes a second releasePlayer call a no-op instead of touching
                // an already released player.
                mediaPlayer = null;
            }
        } catch (Exception e) {}
    }

    /**
     * Returns today's date as a two-digit year, then month and day without leading zeros,
     * separated by slashes and formatted in the device's default locale.
     */
    public static String getCurrentDate() {
        // A new SimpleDateFormat is built on each call; that class is not thread-safe, so a fresh
        // instance avoids sharing one formatter across callers.
        return new SimpleDateFormat("yy/M/d", Locale.getDefault()).format(new Date());
    }

    /**
     * Streams spoken audio of text in the language given by langCode. The call returns before any
     * sound plays, because the player prepares in the background and starts itself. Every failure
     * is caught inside, so the caller gets no signal when nothing plays.
     */
    public static void speakText(final Context context, String text, String langCode) {
        try {
            // When the device is offline, only the toast is shown. The current player is not
            // released, so earlier audio keeps playing.
            if (AdUnits.isNetworkAvailable(context)) {
                // A null text makes length() below throw inside the inner catch; encode then
                // throws on null, and the outer catch ends the call after the old player has
                // already been released.
                lastSpokenText = text;
                // Cut long text to 120 characters, ending at the last space
                try {
                    // Example: for a 150-character text whose last space within the first 120
                    // characters is at index 110, the first cut keeps 120 characters and the
                    // second keeps the 110 before that space.
                    if (text.length() > 120) {
                        lastSpokenText = lastSpokenText.substring(0, 120);
                        // If the first 120 characters contain no space, lastIndexOf returns -1 and
                        // substring throws; the catch then leaves the plain 120-character cut in
                        // place.
                        lastSpokenText = lastSpokenText.substring(0, lastSpokenText.lastIndexOf(" "));
                    }
                } catch (Exception e) {}
                // Frees any earlier player before a new one is created, so a new request cuts off
                // audio that is still playing instead of overlapping it.
                try { releasePlayer(); } catch (Exception e) {}
                // URLEncoder uses form encoding, so spaces become plus signs and non-ASCII
                // characters become percent-escaped UTF-8 bytes. langCode is appended as given,
                // without encoding.
                lastSpokenText = "https://translate.google.com/translate_tts?ie=UTF-8&q=" + URLEncoder.encode(lastSpokenText, "UTF-8") + "&tl=" + langCode + "&client=tw-ob";
                // Stored in the shared field at once, so a later releasePlayer call can stop this
                // player even while it is still preparing.
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(context, Uri.parse(lastSpokenText));
                    // Starting from the prepared callback is required because prepareAsync returns
                    // before the stream is ready, and calling start earlier would fail.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    // Preparing asynchronously keeps the network fetch off the calling thread;
                    // playback begins only when onPrepared fires.
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    // If setDataSource or prepareAsync throws, the new player stays assigned to
                    // mediaPlayer without playing, and the next releasePlayer call frees it.
                    e.printStackTrace();
                }
            } else {
                // This branch changes no state: lastSpokenText and mediaPlayer keep the values
                // from the last online call.
                Toast.makeText(context, "Check Your Internet Connection", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {}
    }
}
