/*
 * Holds static resource-id arrays that the lessons index into. Text arrays are paired with picture
 * arrays by index, so entry i of one always goes with entry i of the other, and a pair must keep
 * the same length and order. Many names point to the same array object instead of a copy. Lessons
 * 1 to 8 hold eight entries per array and lessons 9 to 25 hold six. blankPosition is the only
 * mutable field.
 */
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
    /**
     * Paired by index with optionTextIds: index 2 is the cat word and the cat picture.
     */
    public static final int[] imageIds = {R.drawable.apple, R.drawable.banana, R.drawable.cat, R.drawable.dog, R.drawable.house, R.drawable.car, R.drawable.tree, R.drawable.book};
    /**
     * These three names are one array. An edit to any element appears under all of them.
     */
    public static final int[] firstQuizItems = optionTextIds;
    public static final int[] lesson1WordIds = optionTextIds;

    // ---- Lesson 2 ----
    public static final int[] lesson2SentenceIds = {R.string.l2_drink_water, R.string.l2_reads_book, R.string.l2_sun_hot, R.string.l2_eat_bread, R.string.l2_apples_red, R.string.l2_cat_sleeps, R.string.l2_plays_football, R.string.l2_sky_blue};
    /** The sentence in the language of the source side when it is not Arabic. */
    public static final int[] altSentenceIds = lesson2SentenceIds;
    /**
     * Paired by index with lesson2SentenceIds: the first sentence, about drinking water, has the
     * water word as its answer.
     */
    public static final int[] answerTextIds = {R.string.l2_water, R.string.l2_book, R.string.l2_hot, R.string.l2_bread, R.string.l2_apples, R.string.l2_cat, R.string.l2_football, R.string.l2_blue};
    public static final int[] secondQuizItems = answerTextIds;
    public static final int[] lesson2WordIds = answerTextIds;

    // ---- Lesson 3 ----
    public static final int[] stringResIds = {R.string.l3_bird, R.string.l3_fish, R.string.l3_horse, R.string.l3_cow, R.string.l3_lion, R.string.l3_monkey, R.string.l3_duck, R.string.l3_sheep};
    /**
     * Paired by index with stringResIds, bird through sheep.
     */
    public static final int[] lesson3ImageIds = {R.drawable.bird, R.drawable.fish, R.drawable.horse, R.drawable.cow, R.drawable.lion, R.drawable.monkey, R.drawable.duck, R.drawable.sheep};
    public static final int[] thirdQuizItems = stringResIds;
    public static final int[] lesson3WordIds = stringResIds;

    // ---- Lesson 4 ----
    public static final int[] sentenceIds = {R.string.l4_like_to_read_books, R.string.l4_dog_runs_fast, R.string.l4_we_go_to_school, R.string.l4_drinks_warm_milk, R.string.l4_my_house_is_big, R.string.l4_play_in_the_park, R.string.l4_eats_an_apple, R.string.l4_bird_can_fly};
    /**
     * Lesson 4 has sentences only, with no picture array.
     */
    public static final int[] fourthQuizItems = sentenceIds;
    public static final int[] lesson4WordIds = sentenceIds;

    // ---- Lesson 5 ----
    public static final int[] choiceWords = {R.string.l5_sun, R.string.l5_moon, R.string.l5_star, R.string.l5_flower, R.string.l5_boat, R.string.l5_ball, R.string.l5_chair, R.string.l5_hat};
    /**
     * Paired by index with choiceWords, sun through hat.
     */
    public static final int[] choiceImages = {R.drawable.sun, R.drawable.moon, R.drawable.star, R.drawable.flower, R.drawable.boat, R.drawable.ball, R.drawable.chair, R.drawable.hat};
    /**
     * choicePool, fifthQuizItems and lesson5WordIds are all the choiceWords array.
     */
    public static final int[] choicePool = choiceWords;
    public static final int[] fifthQuizItems = choiceWords;
    public static final int[] lesson5WordIds = choiceWords;

    // ---- Lesson 6 ----
    // Section 1, word choice
    public static final int[] wordStringIds = {R.string.l6_milk, R.string.l6_egg, R.string.l6_cheese, R.string.l6_bread, R.string.l6_rice, R.string.l6_juice, R.string.l6_tea, R.string.l6_cake};
    /**
     * Paired by index with wordStringIds, milk through cake.
     */
    public static final int[] lessonImageIds = {R.drawable.milk, R.drawable.egg, R.drawable.cheese, R.drawable.bread, R.drawable.rice, R.drawable.juice, R.drawable.tea, R.drawable.cake};
    /**
     * Only section 1's array is the ordinal one, so lesson 6 adds 8 to the progress total, though
     * its five sections hold 40 items.
     */
    public static final int[] sixthQuizItems = wordStringIds;
    // Section 2, fill the blank
    public static final int[] fullSentenceIds = {R.string.l6_like_green_tea, R.string.l6_baby_is_sleeping, R.string.l6_open_the_door, R.string.l6_play_in_the_garden, R.string.l6_water_is_cold, R.string.l6_car_is_fast, R.string.l6_i_see_a_bird, R.string.l6_has_a_red_bag};
    /**
     * Paired by index with fullSentenceIds: the green tea sentence has green as its blank word.
     */
    public static final int[] answerIds = {R.string.l6_green, R.string.l6_baby, R.string.l6_door, R.string.l6_garden, R.string.l6_water, R.string.l6_fast, R.string.l6_bird, R.string.l6_red};
    // Section 3, drag the word
    public static final int[] choiceStringIds = {R.string.l6_bus, R.string.l6_train, R.string.l6_ship, R.string.l6_bicycle, R.string.l6_airplane, R.string.l6_taxi, R.string.l6_truck, R.string.l6_tractor};
    /**
     * Paired by index with choiceStringIds, bus through tractor.
     */
    public static final int[] choiceImageIds = {R.drawable.bus, R.drawable.train, R.drawable.ship, R.drawable.bicycle, R.drawable.airplane, R.drawable.taxi, R.drawable.truck, R.drawable.tractor};
    // Section 4, build the sentence
    public static final int[] questionStringIds = {R.string.l6_i_am_happy_today, R.string.l6_cat_on_the_table, R.string.l6_we_like_to_swim, R.string.l6_has_two_dogs, R.string.l6_close_the_window, R.string.l6_eat_lunch_at_noon, R.string.l6_sister_sings_well, R.string.l6_shop_opens_at_nine};
    // Section 5, picture choice
    public static final int[] sentenceAnswerIds = {R.string.l6_tulip, R.string.l6_rose, R.string.l6_lily, R.string.l6_daisy, R.string.l6_lotus, R.string.l6_iris, R.string.l6_orchid, R.string.l6_poppy};
    /**
     * Paired by index with sentenceAnswerIds, in the same order: tulip first and poppy last.
     */
    public static final int[] imageIdsFive = {R.drawable.tulip, R.drawable.rose, R.drawable.lily, R.drawable.daisy, R.drawable.lotus, R.drawable.iris, R.drawable.orchid, R.drawable.poppy};

    // ---- Lesson 7 ----
    public static final int[] questionIds = {R.string.l7_have_a_red_pen, R.string.l7_baby_drinks_milk, R.string.l7_fish_can_swim, R.string.l7_birds_sing_in_the_tree, R.string.l7_moon_is_bright, R.string.l7_i_eat_rice, R.string.l7_dog_likes_bones, R.string.l7_she_wears_a_hat};
    /**
     * Paired by index with questionIds: the red pen sentence has red as its answer, and the hat
     * sentence has hat.
     */
    public static final int[] correctAnswers = {R.string.l7_red, R.string.l7_milk, R.string.l7_fish, R.string.l7_tree, R.string.l7_moon, R.string.l7_rice, R.string.l7_dog, R.string.l7_hat};
    public static final int[] seventhQuizItems = correctAnswers;
    public static final int[] lesson7WordIds = correctAnswers;

    // ---- Lesson 8 ----
    public static final int[] wordIds = {R.string.l8_tiger, R.string.l8_zebra, R.string.l8_bear, R.string.l8_rabbit, R.string.l8_frog, R.string.l8_elephant, R.string.l8_giraffe, R.string.l8_panda};
    /**
     * Paired by index with wordIds, tiger through panda.
     */
    public static final int[] lesson8ImageIds = {R.drawable.tiger, R.drawable.zebra, R.drawable.bear, R.drawable.rabbit, R.drawable.frog, R.drawable.elephant, R.drawable.giraffe, R.drawable.panda};
    public static final int[] eighthQuizItems = wordIds;
    public static final int[] lesson8WordIds = wordIds;

    // ---- Lesson 9 ----
    /** Flower names; the question shows one, the four options offer it and three others. */
    public static final int[] lesson9QuestionTextIds = {
            R.string.lesson9_tulip, R.string.lesson9_rose, R.string.lesson9_lily,
            R.string.lesson9_daisy, R.string.lesson9_iris, R.string.lesson9_lotus
    };
    /** The picture of each flower, in the order of lesson9QuestionTextIds. */
    public static final int[] lesson9ImageIds = {
            R.drawable.tulip, R.drawable.rose, R.drawable.lily,
            R.drawable.daisy, R.drawable.iris, R.drawable.lotus
    };
    /** The figures the distractors are drawn from (by index into lesson9QuestionTextIds). */
    public static final int[] figureIds = lesson9ImageIds;
    /**
     * Lesson 9 uses the same flower drawables as lesson 6, in its own order: iris comes before
     * lotus here.
     */
    public static final int[] ninthQuizItems = lesson9QuestionTextIds;
    public static final int[] lesson9WordIds = lesson9QuestionTextIds;

    // ---- Lesson 10 ----
    /** Words to spell from letter tiles (at most ten letters each), one picture each. */
    public static final int[] sentenceTextIds = {
            R.string.lesson10_pen, R.string.lesson10_glue, R.string.lesson10_ruler,
            R.string.lesson10_eraser, R.string.lesson10_pencil, R.string.lesson10_books
    };
    /**
     * Paired by index with sentenceTextIds, pen through books.
     */
    public static final int[] sentenceImageIds = {
            R.drawable.pen, R.drawable.glue, R.drawable.ruler,
            R.drawable.eraser, R.drawable.pencil, R.drawable.books
    };
    /** The spelled word is checked against the same words. */
    public static final int[] lessonTenAnswers = sentenceTextIds;
    /**
     * lessonTenAnswers, tenthQuizItems and lesson10WordIds are all sentenceTextIds, so the word
     * shown and the word checked always come from the same entry.
     */
    public static final int[] tenthQuizItems = sentenceTextIds;
    public static final int[] lesson10WordIds = sentenceTextIds;

    // ---- Lesson 11 ----
    /** A picture and two captions: its own word and another one from allWords. */
    public static final int[] pictureImages = {
            R.drawable.apple, R.drawable.banana, R.drawable.orange,
            R.drawable.grapes, R.drawable.lemon, R.drawable.cherry
    };
    /**
     * Paired by index with pictureImages, apple through cherry.
     */
    public static final int[] pictureWords = {
            R.string.lesson11_apple, R.string.lesson11_banana, R.string.lesson11_orange,
            R.string.lesson11_grapes, R.string.lesson11_lemon, R.string.lesson11_cherry
    };
    /**
     * allWords is pictureWords itself, so the second caption comes from the same six words.
     */
    public static final int[] allWords = pictureWords;
    public static final int[] eleventhQuizItems = pictureWords;
    public static final int[] lesson11WordIds = pictureWords;

    // ---- Lesson 12 ----
    /** A name and four pictures; the picture at the name's index is the right one. */
    public static final int[] nameResIds = {
            R.string.lesson12_hat, R.string.lesson12_scarf, R.string.lesson12_skirt,
            R.string.lesson12_gloves, R.string.lesson12_sweater, R.string.lesson12_shorts
    };
    /** The four pictures are drawn from these; the chosen one is shown large. */
    public static final int[] u = {
            R.drawable.hat, R.drawable.scarf, R.drawable.skirt,
            R.drawable.gloves, R.drawable.sweater, R.drawable.shorts
    };
    /**
     * entries is nameResIds, and u is paired with it by index, hat through shorts.
     */
    public static final int[] entries = nameResIds;
    public static final int[] twelfthQuizItems = nameResIds;
    public static final int[] lesson12WordIds = nameResIds;

    // ---- Lesson 13 ----
    /** The six labelled body parts, in button order: head, shoulder, belly, hand, knee, foot. */
    public static final int[] bodyPartWords = {
            R.string.lesson13_head, R.string.lesson13_shoulder, R.string.lesson13_belly,
            R.string.lesson13_hand, R.string.lesson13_knee, R.string.lesson13_foot
    };
    /**
     * Lesson 13 has words only. Their order must match the button order given above.
     */
    public static final int[] thirteenthQuizItems = bodyPartWords;
    public static final int[] lesson13WordIds = bodyPartWords;

    // ---- Lesson 14 ----
    /** Exactly six words, matched against their translations. */
    public static final int[] challengeIds = {
            R.string.lesson14_red, R.string.lesson14_blue, R.string.lesson14_green,
            R.string.lesson14_yellow, R.string.lesson14_black, R.string.lesson14_white
    };
    /**
     * Lesson 14 has only this word array, with no pictures.
     */
    public static final int[] fourteenthQuizItems = challengeIds;
    public static final int[] lesson14WordIds = challengeIds;

    // ---- Lesson 15 ----
    /** Each sentence holds its blank word once: at the start, at the end or inside. */
    public static final int[] blankSentences = {
            R.string.lesson15_birds_can_fly, R.string.lesson15_i_drink_milk, R.string.lesson15_the_sun_is_hot,
            R.string.lesson15_we_eat_bread, R.string.lesson15_my_dog_is_small, R.string.lesson15_rain_is_wet
    };
    /**
     * Paired by index with blankSentences: the milk sentence has milk as its blank.
     */
    public static final int[] blankAnswers = {
            R.string.lesson15_birds, R.string.lesson15_milk, R.string.lesson15_sun,
            R.string.lesson15_bread, R.string.lesson15_dog, R.string.lesson15_rain
    };
    public static final int[] words = blankAnswers;
    /**
     * The ordinal array is the sentences, and the word list is the answers. Both hold six ids, so
     * the total is the same either way.
     */
    public static final int[] fifteenthQuizItems = blankSentences;
    public static final int[] lesson15WordIds = blankAnswers;

    // ---- Lesson 16 ----
    /** Longer words to spell from up to twenty letter tiles, one picture each. */
    public static final int[] lessonSixteenAnswers = {
            R.string.lesson16_helicopter, R.string.lesson16_motorcycle, R.string.lesson16_bicycle,
            R.string.lesson16_airplane, R.string.lesson16_tractor, R.string.lesson16_sailboat
    };
    /**
     * Paired by index with lessonSixteenAnswers, helicopter through sailboat.
     */
    public static final int[] spellingImages = {
            R.drawable.helicopter, R.drawable.motorcycle, R.drawable.bicycle,
            R.drawable.airplane, R.drawable.tractor, R.drawable.sailboat
    };
    public static final int[] sixteenthQuizItems = lessonSixteenAnswers;
    public static final int[] lesson16WordIds = lessonSixteenAnswers;

    // ---- Lesson 17 ----
    /** A picture (E) and two phrases (D): its own phrase and another one drawn from b. */
    public static final int[] E = {
            R.drawable.it_is_sunny, R.drawable.it_is_raining, R.drawable.it_is_snowing,
            R.drawable.it_is_windy, R.drawable.it_is_cloudy, R.drawable.it_is_night
    };
    /**
     * Paired by index with E: entry 0 of each is the sunny picture and phrase.
     */
    public static final int[] D = {
            R.string.lesson17_it_is_sunny, R.string.lesson17_it_is_raining, R.string.lesson17_it_is_snowing,
            R.string.lesson17_it_is_windy, R.string.lesson17_it_is_cloudy, R.string.lesson17_it_is_night
    };
    /**
     * b is the same array as D.
     */
    public static final int[] b = D;
    public static final int[] seventeenthQuizItems = D;
    public static final int[] lesson17WordIds = D;

    // ---- Lesson 18 ----
    public static final int[] TEXT_IDS = {
            R.string.tulip, R.string.poppy, R.string.rose, R.string.iris, R.string.lily, R.string.daisy
    };
    /**
     * Paired by index with TEXT_IDS, in this lesson's own order: tulip, poppy, rose, iris, lily,
     * daisy.
     */
    public static final int[] IMAGE_RES = {
            R.drawable.tulip, R.drawable.poppy, R.drawable.rose, R.drawable.iris, R.drawable.lily, R.drawable.daisy
    };
    /**
     * The ordinal arrays run from firstQuizItems through twentyThirdQuizItems. Their lengths add
     * up to 154: eight arrays of 8 and fifteen arrays of 6. Lessons 24 and 25 have no ordinal
     * array.
     */
    public static final int[] eighteenthQuizItems = TEXT_IDS;
    public static final int[] lesson18WordIds = TEXT_IDS;

    // ---- Lesson 19 ----
    /** Sentences; each holds its answer word once, never at its start. */
    public static final int[] nineteenthQuizItems = {
            R.string.lesson19_sentence_1, R.string.lesson19_sentence_2, R.string.lesson19_sentence_3,
            R.string.lesson19_sentence_4, R.string.lesson19_sentence_5, R.string.lesson19_sentence_6
    };
    /**
     * Paired by index with nineteenthQuizItems: answer_1 belongs to sentence_1.
     */
    public static final int[] lesson19AnswerIds = {
            R.string.lesson19_answer_1, R.string.lesson19_answer_2, R.string.lesson19_answer_3,
            R.string.lesson19_answer_4, R.string.lesson19_answer_5, R.string.lesson19_answer_6
    };
    /**
     * blankPosition is one static value shared by lessons 2 and 19, so it holds whatever the last
     * question set. It is 0 until one of them sets it.
     */
    public static final int[] lesson19WordIds = lesson19AnswerIds;
    /** Where the current question's blank stands: 1 start, 2 end, 3 middle (lessons 2 and 19). */
    public static int blankPosition;

    // ---- Lesson 20 ----
    public static final int[] lesson20TextIds = {
            R.string.bus, R.string.car, R.string.taxi, R.string.train, R.string.ship, R.string.truck
    };
    /**
     * Paired by index with lesson20TextIds, bus through truck.
     */
    public static final int[] lesson20ImageIds = {
            R.drawable.bus, R.drawable.car, R.drawable.taxi, R.drawable.train, R.drawable.ship, R.drawable.truck
    };
    public static final int[] twentiethQuizItems = lesson20TextIds;
    public static final int[] lesson20WordIds = lesson20TextIds;

    // ---- Lesson 21 ----
    public static final int[] lesson21TextIds = {
            R.string.books, R.string.pen, R.string.pencil, R.string.ruler, R.string.glue, R.string.scissors
    };
    /**
     * Paired by index with lesson21TextIds, books through scissors.
     */
    public static final int[] lesson21ImageIds = {
            R.drawable.books, R.drawable.pen, R.drawable.pencil, R.drawable.ruler, R.drawable.glue, R.drawable.scissors
    };
    public static final int[] twentyFirstQuizItems = lesson21TextIds;
    public static final int[] lesson21WordIds = lesson21TextIds;

    // ---- Lesson 22 ----
    /** Words to spell, one picture each. */
    public static final int[] twentySecondQuizItems = {
            R.string.lotus, R.string.orchid, R.string.peony, R.string.crocus, R.string.eraser, R.string.notebook
    };
    /**
     * Paired by index with twentySecondQuizItems, which is both the ordinal array and
     * lesson22WordIds.
     */
    public static final int[] questionImageIds = {
            R.drawable.lotus, R.drawable.orchid, R.drawable.peony, R.drawable.crocus, R.drawable.eraser, R.drawable.notebook
    };
    public static final int[] lesson22WordIds = twentySecondQuizItems;

    // ---- Lesson 23 ----
    public static final int[] wordTextIds = {
            R.string.hat, R.string.scarf, R.string.skirt, R.string.watch, R.string.shorts, R.string.sweater
    };
    /**
     * Paired by index with wordTextIds. Here the fourth entry is watch, where lesson 12 has
     * gloves.
     */
    public static final int[] wordImageIds = {
            R.drawable.hat, R.drawable.scarf, R.drawable.skirt, R.drawable.watch, R.drawable.shorts, R.drawable.sweater
    };
    /**
     * twentyThirdQuizItems is the last ordinal array.
     */
    public static final int[] twentyThirdQuizItems = wordTextIds;
    public static final int[] lesson23WordIds = wordTextIds;

    // ---- Lesson 24 ----
    public static final int[] wordResIds = {
            R.string.bicycle, R.string.helicopter, R.string.tractor, R.string.motorcycle, R.string.crane, R.string.jet
    };
    /**
     * Paired by index with wordResIds, bicycle through jet.
     */
    public static final int[] lesson24ImageIds = {
            R.drawable.bicycle, R.drawable.helicopter, R.drawable.tractor, R.drawable.motorcycle, R.drawable.crane, R.drawable.jet
    };
    /**
     * Lesson 24 has no ordinal array.
     */
    public static final int[] lesson24WordIds = wordResIds;

    // ---- Lesson 25 ----
    /** Words to spell. */
    public static final int[] lesson25SpellingWords = {
            R.string.gloves, R.string.bag, R.string.frock, R.string.perfume, R.string.lipstick, R.string.toque
    };
    /**
     * Lesson 25 has a word array only: no pictures and no ordinal array.
     */
    public static final int[] lesson25WordIds = lesson25SpellingWords;

}
