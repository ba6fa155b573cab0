package app.quiz;

import com.easy.learn.languages.translate.language.learning.R;

/**
 * The lessons' data: arrays of string and drawable resource ids, one group per lesson.
 * Lesson N's question array is also named by its ordinal (firstQuizItems .. twentyThirdQuizItems),
 * which the home screen sums for the lessons' progress.
 */
public class QuizData {
    // ---- Lesson 1 ----
    public static final int[] optionTextIds = {R.string.l1_apple, R.string.l1_banana, R.string.l1_cat, R.string.l1_dog, R.string.l1_house, R.string.l1_car, R.string.l1_tree, R.string.l1_book};
    public static final int[] imageIds = {R.drawable.apple, R.drawable.banana, R.drawable.cat, R.drawable.dog, R.drawable.house, R.drawable.car, R.drawable.tree, R.drawable.book};
    public static final int[] firstQuizItems = optionTextIds;
    public static final int[] lesson1WordIds = optionTextIds;

    // ---- Lesson 2 ----
    public static final int[] lesson2SentenceIds = {R.string.l2_drink_water, R.string.l2_reads_book, R.string.l2_sun_hot, R.string.l2_eat_bread, R.string.l2_apples_red, R.string.l2_cat_sleeps, R.string.l2_plays_football, R.string.l2_sky_blue};
    /** The sentence in the language of the source side when it is not Arabic. */
    public static final int[] altSentenceIds = lesson2SentenceIds;
    public static final int[] answerTextIds = {R.string.l2_water, R.string.l2_book, R.string.l2_hot, R.string.l2_bread, R.string.l2_apples, R.string.l2_cat, R.string.l2_football, R.string.l2_blue};
    public static final int[] secondQuizItems = answerTextIds;
    public static final int[] lesson2WordIds = answerTextIds;

    // ---- Lesson 3 ----
    public static final int[] stringResIds = {R.string.l3_bird, R.string.l3_fish, R.string.l3_horse, R.string.l3_cow, R.string.l3_lion, R.string.l3_monkey, R.string.l3_duck, R.string.l3_sheep};
    public static final int[] lesson3ImageIds = {R.drawable.bird, R.drawable.fish, R.drawable.horse, R.drawable.cow, R.drawable.lion, R.drawable.monkey, R.drawable.duck, R.drawable.sheep};
    public static final int[] thirdQuizItems = stringResIds;
    public static final int[] lesson3WordIds = stringResIds;

    // ---- Lesson 4 ----
    public static final int[] sentenceIds = {R.string.l4_like_to_read_books, R.string.l4_dog_runs_fast, R.string.l4_we_go_to_school, R.string.l4_drinks_warm_milk, R.string.l4_my_house_is_big, R.string.l4_play_in_the_park, R.string.l4_eats_an_apple, R.string.l4_bird_can_fly};
    public static final int[] fourthQuizItems = sentenceIds;
    public static final int[] lesson4WordIds = sentenceIds;

    // ---- Lesson 5 ----
    public static final int[] choiceWords = {R.string.l5_sun, R.string.l5_moon, R.string.l5_star, R.string.l5_flower, R.string.l5_boat, R.string.l5_ball, R.string.l5_chair, R.string.l5_hat};
    public static final int[] choiceImages = {R.drawable.sun, R.drawable.moon, R.drawable.star, R.drawable.flower, R.drawable.boat, R.drawable.ball, R.drawable.chair, R.drawable.hat};
    public static final int[] choicePool = choiceWords;
    public static final int[] fifthQuizItems = choiceWords;
    public static final int[] lesson5WordIds = choiceWords;

    // ---- Lesson 6 ----
    // Section 1, word choice
    public static final int[] wordStringIds = {R.string.l6_milk, R.string.l6_egg, R.string.l6_cheese, R.string.l6_bread, R.string.l6_rice, R.string.l6_juice, R.string.l6_tea, R.string.l6_cake};
    public static final int[] lessonImageIds = {R.drawable.milk, R.drawable.egg, R.drawable.cheese, R.drawable.bread, R.drawable.rice, R.drawable.juice, R.drawable.tea, R.drawable.cake};
    public static final int[] sixthQuizItems = wordStringIds;
    // Section 2, fill the blank
    public static final int[] fullSentenceIds = {R.string.l6_like_green_tea, R.string.l6_baby_is_sleeping, R.string.l6_open_the_door, R.string.l6_play_in_the_garden, R.string.l6_water_is_cold, R.string.l6_car_is_fast, R.string.l6_i_see_a_bird, R.string.l6_has_a_red_bag};
    public static final int[] answerIds = {R.string.l6_green, R.string.l6_baby, R.string.l6_door, R.string.l6_garden, R.string.l6_water, R.string.l6_fast, R.string.l6_bird, R.string.l6_red};
    // Section 3, drag the word
    public static final int[] choiceStringIds = {R.string.l6_bus, R.string.l6_train, R.string.l6_ship, R.string.l6_bicycle, R.string.l6_airplane, R.string.l6_taxi, R.string.l6_truck, R.string.l6_tractor};
    public static final int[] choiceImageIds = {R.drawable.bus, R.drawable.train, R.drawable.ship, R.drawable.bicycle, R.drawable.airplane, R.drawable.taxi, R.drawable.truck, R.drawable.tractor};
    // Section 4, build the sentence
    public static final int[] questionStringIds = {R.string.l6_i_am_happy_today, R.string.l6_cat_on_the_table, R.string.l6_we_like_to_swim, R.string.l6_has_two_dogs, R.string.l6_close_the_window, R.string.l6_eat_lunch_at_noon, R.string.l6_sister_sings_well, R.string.l6_shop_opens_at_nine};
    // Section 5, picture choice
    public static final int[] sentenceAnswerIds = {R.string.l6_tulip, R.string.l6_rose, R.string.l6_lily, R.string.l6_daisy, R.string.l6_lotus, R.string.l6_iris, R.string.l6_orchid, R.string.l6_poppy};
    public static final int[] imageIdsFive = {R.drawable.tulip, R.drawable.rose, R.drawable.lily, R.drawable.daisy, R.drawable.lotus, R.drawable.iris, R.drawable.orchid, R.drawable.poppy};

    // ---- Lesson 7 ----
    public static final int[] questionIds = {R.string.l7_have_a_red_pen, R.string.l7_baby_drinks_milk, R.string.l7_fish_can_swim, R.string.l7_birds_sing_in_the_tree, R.string.l7_moon_is_bright, R.string.l7_i_eat_rice, R.string.l7_dog_likes_bones, R.string.l7_she_wears_a_hat};
    public static final int[] correctAnswers = {R.string.l7_red, R.string.l7_milk, R.string.l7_fish, R.string.l7_tree, R.string.l7_moon, R.string.l7_rice, R.string.l7_dog, R.string.l7_hat};
    public static final int[] seventhQuizItems = correctAnswers;
    public static final int[] lesson7WordIds = correctAnswers;

    // ---- Lesson 8 ----
    public static final int[] wordIds = {R.string.l8_tiger, R.string.l8_zebra, R.string.l8_bear, R.string.l8_rabbit, R.string.l8_frog, R.string.l8_elephant, R.string.l8_giraffe, R.string.l8_panda};
    public static final int[] lesson8ImageIds = {R.drawable.tiger, R.drawable.zebra, R.drawable.bear, R.drawable.rabbit, R.drawable.frog, R.drawable.elephant, R.drawable.giraffe, R.drawable.panda};
    public static final int[] eighthQuizItems = wordIds;
    public static final int[] lesson8WordIds = wordIds;

    // ---- Lesson 9 ----

    // ---- Lesson 10 ----

    // ---- Lesson 11 ----

    // ---- Lesson 12 ----

    // ---- Lesson 13 ----

    // ---- Lesson 14 ----

    // ---- Lesson 15 ----

    // ---- Lesson 16 ----

    // ---- Lesson 17 ----

    // ---- Lesson 18 ----

    // ---- Lesson 19 ----

    // ---- Lesson 20 ----

    // ---- Lesson 21 ----

    // ---- Lesson 22 ----

    // ---- Lesson 23 ----

    // ---- Lesson 24 ----

    // ---- Lesson 25 ----

}
