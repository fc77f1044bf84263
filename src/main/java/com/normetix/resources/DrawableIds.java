/*
 * Holds 288 named int constants, each a static final field set to a literal and named "drawable"
 * followed by that same value, so a field's name and its number always agree. There are no methods
 * and no mutable state; other code reads the fields directly. Every field is a compile-time
 * constant, so javac copies its value into each class that reads it, and reading one does not
 * trigger initialization of this class.
 */
package com.normetix.resources;

// Drawable resource ids.
public final class DrawableIds {
	/**
	 * Fields are not kept in ascending order. This run covers 2130837531 through 2130837556
	 * without a break, 26 values, and the next field drops back to a smaller value, so find a
	 * value by its name, which always spells it out. Because these are compile-time constants,
	 * changing a literal here leaves classes already compiled against it holding the old value
	 * until they are rebuilt.
	 */
	public static final int drawable2130837531=2130837531;
	public static final int drawable2130837532=2130837532;
	public static final int drawable2130837533=2130837533;
	public static final int drawable2130837534=2130837534;
	public static final int drawable2130837535=2130837535;
	public static final int drawable2130837536=2130837536;
	public static final int drawable2130837537=2130837537;
	public static final int drawable2130837538=2130837538;
	public static final int drawable2130837539=2130837539;
	public static final int drawable2130837540=2130837540;
	public static final int drawable2130837541=2130837541;
	public static final int drawable2130837542=2130837542;
	public static final int drawable2130837543=2130837543;
	public static final int drawable2130837544=2130837544;
	public static final int drawable2130837545=2130837545;
	public static final int drawable2130837546=2130837546;
	public static final int drawable2130837547=2130837547;
	public static final int drawable2130837548=2130837548;
	public static final int drawable2130837549=2130837549;
	public static final int drawable2130837550=2130837550;
	public static final int drawable2130837551=2130837551;
	public static final int drawable2130837552=2130837552;
	public static final int drawable2130837553=2130837553;
	public static final int drawable2130837554=2130837554;
	public static final int drawable2130837555=2130837555;
	public static final int drawable2130837556=2130837556;
	/**
	 * 2130837505 is the smallest value in the class. It and the lone fields on later lines holding
	 * 2130837506 through 2130837509 sit on their own between the larger runs. Together with the
	 * final run they make 2130837505 up to 2130837530 one unbroken range.
	 */
	public static final int drawable2130837505=2130837505;
	/**
	 * Run from 2130837583 to 2130837608, 26 values. It comes before the run starting at 2130837557
	 * below, so these two runs are swapped relative to numeric order.
	 */
	public static final int drawable2130837583=2130837583;
	public static final int drawable2130837584=2130837584;
	public static final int drawable2130837585=2130837585;
	public static final int drawable2130837586=2130837586;
	public static final int drawable2130837587=2130837587;
	public static final int drawable2130837588=2130837588;
	public static final int drawable2130837589=2130837589;
	public static final int drawable2130837590=2130837590;
	public static final int drawable2130837591=2130837591;
	public static final int drawable2130837592=2130837592;
	public static final int drawable2130837593=2130837593;
	public static final int drawable2130837594=2130837594;
	public static final int drawable2130837595=2130837595;
	public static final int drawable2130837596=2130837596;
	public static final int drawable2130837597=2130837597;
	public static final int drawable2130837598=2130837598;
	public static final int drawable2130837599=2130837599;
	public static final int drawable2130837600=2130837600;
	public static final int drawable2130837601=2130837601;
	public static final int drawable2130837602=2130837602;
	public static final int drawable2130837603=2130837603;
	public static final int drawable2130837604=2130837604;
	public static final int drawable2130837605=2130837605;
	public static final int drawable2130837606=2130837606;
	public static final int drawable2130837607=2130837607;
	public static final int drawable2130837608=2130837608;
	/**
	 * 2130837557 through 2130837582, 26 values, fills the space between the first run, which ends
	 * at 2130837556, and the run above, which starts at 2130837583. Counting those runs, the lone
	 * low values and the run from 2130837609, every value from 2130837505 up to 2130837617 has a
	 * field.
	 */
	public static final int drawable2130837557=2130837557;
	public static final int drawable2130837558=2130837558;
	public static final int drawable2130837559=2130837559;
	public static final int drawable2130837560=2130837560;
	public static final int drawable2130837561=2130837561;
	public static final int drawable2130837562=2130837562;
	public static final int drawable2130837563=2130837563;
	public static final int drawable2130837564=2130837564;
	public static final int drawable2130837565=2130837565;
	public static final int drawable2130837566=2130837566;
	public static final int drawable2130837567=2130837567;
	public static final int drawable2130837568=2130837568;
	public static final int drawable2130837569=2130837569;
	public static final int drawable2130837570=2130837570;
	public static final int drawable2130837571=2130837571;
	public static final int drawable2130837572=2130837572;
	public static final int drawable2130837573=2130837573;
	public static final int drawable2130837574=2130837574;
	public static final int drawable2130837575=2130837575;
	public static final int drawable2130837576=2130837576;
	public static final int drawable2130837577=2130837577;
	public static final int drawable2130837578=2130837578;
	public static final int drawable2130837579=2130837579;
	public static final int drawable2130837580=2130837580;
	public static final int drawable2130837581=2130837581;
	public static final int drawable2130837582=2130837582;
	/**
	 * Second of the lone low values, one above the field holding 2130837505.
	 */
	public static final int drawable2130837506=2130837506;
	/**
	 * 2130837652 through 2130837672 without a break, 21 values, followed by 2130837674 and then
	 * 2130837677 to 2130837680. From here on the values have gaps, so an adjacent value cannot be
	 * assumed to exist; for example no field holds 2130837673, 2130837675 or 2130837676.
	 */
	public static final int drawable2130837652=2130837652;
	public static final int drawable2130837653=2130837653;
	public static final int drawable2130837654=2130837654;
	public static final int drawable2130837655=2130837655;
	public static final int drawable2130837656=2130837656;
	public static final int drawable2130837657=2130837657;
	public static final int drawable2130837658=2130837658;
	public static final int drawable2130837659=2130837659;
	public static final int drawable2130837660=2130837660;
	public static final int drawable2130837661=2130837661;
	public static final int drawable2130837662=2130837662;
	public static final int drawable2130837663=2130837663;
	public static final int drawable2130837664=2130837664;
	public static final int drawable2130837665=2130837665;
	public static final int drawable2130837666=2130837666;
	public static final int drawable2130837667=2130837667;
	public static final int drawable2130837668=2130837668;
	public static final int drawable2130837669=2130837669;
	public static final int drawable2130837670=2130837670;
	public static final int drawable2130837671=2130837671;
	public static final int drawable2130837672=2130837672;
	public static final int drawable2130837674=2130837674;
	public static final int drawable2130837677=2130837677;
	public static final int drawable2130837678=2130837678;
	public static final int drawable2130837679=2130837679;
	public static final int drawable2130837680=2130837680;
	/**
	 * 2130837609 to 2130837617 continues the unbroken low range. No field holds 2130837618, which
	 * is the first value above 2130837505 without a constant.
	 */
	public static final int drawable2130837609=2130837609;
	public static final int drawable2130837610=2130837610;
	public static final int drawable2130837611=2130837611;
	public static final int drawable2130837612=2130837612;
	public static final int drawable2130837613=2130837613;
	public static final int drawable2130837614=2130837614;
	public static final int drawable2130837615=2130837615;
	public static final int drawable2130837616=2130837616;
	public static final int drawable2130837617=2130837617;
	/**
	 * 2130837619 to 2130837628, then short runs at 2130837635 to 2130837637 and 2130837648 to
	 * 2130837651. The last of these leads straight into 2130837652 on an earlier line.
	 */
	public static final int drawable2130837619=2130837619;
	public static final int drawable2130837620=2130837620;
	public static final int drawable2130837621=2130837621;
	public static final int drawable2130837622=2130837622;
	public static final int drawable2130837623=2130837623;
	public static final int drawable2130837624=2130837624;
	public static final int drawable2130837625=2130837625;
	public static final int drawable2130837626=2130837626;
	public static final int drawable2130837627=2130837627;
	public static final int drawable2130837628=2130837628;
	public static final int drawable2130837635=2130837635;
	public static final int drawable2130837636=2130837636;
	public static final int drawable2130837637=2130837637;
	public static final int drawable2130837648=2130837648;
	public static final int drawable2130837649=2130837649;
	public static final int drawable2130837650=2130837650;
	public static final int drawable2130837651=2130837651;
	/**
	 * Third lone low value, 2130837507.
	 */
	public static final int drawable2130837507=2130837507;
	/**
	 * Run from 2130837723 with single-value gaps at 2130837731, 2130837733, 2130837736 and
	 * 2130837740, then an unbroken stretch from 2130837741 to 2130837752.
	 */
	public static final int drawable2130837723=2130837723;
	public static final int drawable2130837724=2130837724;
	public static final int drawable2130837725=2130837725;
	public static final int drawable2130837726=2130837726;
	public static final int drawable2130837727=2130837727;
	public static final int drawable2130837728=2130837728;
	public static final int drawable2130837729=2130837729;
	public static final int drawable2130837730=2130837730;
	public static final int drawable2130837732=2130837732;
	public static final int drawable2130837734=2130837734;
	public static final int drawable2130837735=2130837735;
	public static final int drawable2130837737=2130837737;
	public static final int drawable2130837738=2130837738;
	public static final int drawable2130837739=2130837739;
	public static final int drawable2130837741=2130837741;
	public static final int drawable2130837742=2130837742;
	public static final int drawable2130837743=2130837743;
	public static final int drawable2130837744=2130837744;
	public static final int drawable2130837745=2130837745;
	public static final int drawable2130837746=2130837746;
	public static final int drawable2130837747=2130837747;
	public static final int drawable2130837748=2130837748;
	public static final int drawable2130837749=2130837749;
	public static final int drawable2130837750=2130837750;
	public static final int drawable2130837751=2130837751;
	public static final int drawable2130837752=2130837752;
	/**
	 * 2130837681 to 2130837695 follows on directly from 2130837680 earlier in the file. After it
	 * the values thin out: there are fields only at 2130837701, 2130837706 to 2130837709,
	 * 2130837714, 2130837715, 2130837717, 2130837719, 2130837721 and 2130837722. That last value
	 * leads into 2130837723 above.
	 */
	public static final int drawable2130837681=2130837681;
	public static final int drawable2130837682=2130837682;
	public static final int drawable2130837683=2130837683;
	public static final int drawable2130837684=2130837684;
	public static final int drawable2130837685=2130837685;
	public static final int drawable2130837686=2130837686;
	public static final int drawable2130837687=2130837687;
	public static final int drawable2130837688=2130837688;
	public static final int drawable2130837689=2130837689;
	public static final int drawable2130837690=2130837690;
	public static final int drawable2130837691=2130837691;
	public static final int drawable2130837692=2130837692;
	public static final int drawable2130837693=2130837693;
	public static final int drawable2130837694=2130837694;
	public static final int drawable2130837695=2130837695;
	public static final int drawable2130837701=2130837701;
	public static final int drawable2130837706=2130837706;
	public static final int drawable2130837707=2130837707;
	public static final int drawable2130837708=2130837708;
	public static final int drawable2130837709=2130837709;
	public static final int drawable2130837714=2130837714;
	public static final int drawable2130837715=2130837715;
	public static final int drawable2130837717=2130837717;
	public static final int drawable2130837719=2130837719;
	public static final int drawable2130837721=2130837721;
	public static final int drawable2130837722=2130837722;
	/**
	 * Fourth lone low value, 2130837508.
	 */
	public static final int drawable2130837508=2130837508;
	/**
	 * 2130837779 through 2130837803, 25 values. 2130837807 follows alone as the last field of this
	 * group, with no field for 2130837804 to 2130837806.
	 */
	public static final int drawable2130837779=2130837779;
	public static final int drawable2130837780=2130837780;
	public static final int drawable2130837781=2130837781;
	public static final int drawable2130837782=2130837782;
	public static final int drawable2130837783=2130837783;
	public static final int drawable2130837784=2130837784;
	public static final int drawable2130837785=2130837785;
	public static final int drawable2130837786=2130837786;
	public static final int drawable2130837787=2130837787;
	public static final int drawable2130837788=2130837788;
	public static final int drawable2130837789=2130837789;
	public static final int drawable2130837790=2130837790;
	public static final int drawable2130837791=2130837791;
	public static final int drawable2130837792=2130837792;
	public static final int drawable2130837793=2130837793;
	public static final int drawable2130837794=2130837794;
	public static final int drawable2130837795=2130837795;
	public static final int drawable2130837796=2130837796;
	public static final int drawable2130837797=2130837797;
	public static final int drawable2130837798=2130837798;
	public static final int drawable2130837799=2130837799;
	public static final int drawable2130837800=2130837800;
	public static final int drawable2130837801=2130837801;
	public static final int drawable2130837802=2130837802;
	public static final int drawable2130837803=2130837803;
	public static final int drawable2130837807=2130837807;
	/**
	 * 2130837753 to 2130837778, 26 values, joins 2130837752 from an earlier run to 2130837779 from
	 * the run above. As a result, 2130837741 up to 2130837803 has a field for every value.
	 */
	public static final int drawable2130837753=2130837753;
	public static final int drawable2130837754=2130837754;
	public static final int drawable2130837755=2130837755;
	public static final int drawable2130837756=2130837756;
	public static final int drawable2130837757=2130837757;
	public static final int drawable2130837758=2130837758;
	public static final int drawable2130837759=2130837759;
	public static final int drawable2130837760=2130837760;
	public static final int drawable2130837761=2130837761;
	public static final int drawable2130837762=2130837762;
	public static final int drawable2130837763=2130837763;
	public static final int drawable2130837764=2130837764;
	public static final int drawable2130837765=2130837765;
	public static final int drawable2130837766=2130837766;
	public static final int drawable2130837767=2130837767;
	public static final int drawable2130837768=2130837768;
	public static final int drawable2130837769=2130837769;
	public static final int drawable2130837770=2130837770;
	public static final int drawable2130837771=2130837771;
	public static final int drawable2130837772=2130837772;
	public static final int drawable2130837773=2130837773;
	public static final int drawable2130837774=2130837774;
	public static final int drawable2130837775=2130837775;
	public static final int drawable2130837776=2130837776;
	public static final int drawable2130837777=2130837777;
	public static final int drawable2130837778=2130837778;
	/**
	 * Fifth lone low value, 2130837509, the last of the single low fields before the final run
	 * continues from 2130837510.
	 */
	public static final int drawable2130837509=2130837509;
	/**
	 * 2130837860 on the next line is the largest value in the class. Every value is therefore
	 * below Integer.MAX_VALUE, 2147483647, by at least 16645787, so none wraps negative as an int.
	 */
	public static final int drawable2130837857=2130837857;
	public static final int drawable2130837860=2130837860;
	/**
	 * 2130837808 through 2130837829, 22 values. It continues directly from 2130837807 on an
	 * earlier line, so 2130837807 up to 2130837829 is unbroken.
	 */
	public static final int drawable2130837808=2130837808;
	public static final int drawable2130837809=2130837809;
	public static final int drawable2130837810=2130837810;
	public static final int drawable2130837811=2130837811;
	public static final int drawable2130837812=2130837812;
	public static final int drawable2130837813=2130837813;
	public static final int drawable2130837814=2130837814;
	public static final int drawable2130837815=2130837815;
	public static final int drawable2130837816=2130837816;
	public static final int drawable2130837817=2130837817;
	public static final int drawable2130837818=2130837818;
	public static final int drawable2130837819=2130837819;
	public static final int drawable2130837820=2130837820;
	public static final int drawable2130837821=2130837821;
	public static final int drawable2130837822=2130837822;
	public static final int drawable2130837823=2130837823;
	public static final int drawable2130837824=2130837824;
	public static final int drawable2130837825=2130837825;
	public static final int drawable2130837826=2130837826;
	public static final int drawable2130837827=2130837827;
	public static final int drawable2130837828=2130837828;
	public static final int drawable2130837829=2130837829;
	/**
	 * Last sparse values: 2130837849, 2130837850, 2130837852 and 2130837853. All of them lie
	 * between 2130837829 and 2130837857.
	 */
	public static final int drawable2130837849=2130837849;
	public static final int drawable2130837850=2130837850;
	public static final int drawable2130837852=2130837852;
	public static final int drawable2130837853=2130837853;
	/**
	 * 2130837510 through 2130837530, 21 values, ends one below 2130837531 on the first field. This
	 * makes the lone values 2130837505 to 2130837509, this run and the first run one continuous
	 * block.
	 */
	public static final int drawable2130837510=2130837510;
	public static final int drawable2130837511=2130837511;
	public static final int drawable2130837512=2130837512;
	public static final int drawable2130837513=2130837513;
	public static final int drawable2130837514=2130837514;
	public static final int drawable2130837515=2130837515;
	public static final int drawable2130837516=2130837516;
	public static final int drawable2130837517=2130837517;
	public static final int drawable2130837518=2130837518;
	public static final int drawable2130837519=2130837519;
	public static final int drawable2130837520=2130837520;
	public static final int drawable2130837521=2130837521;
	public static final int drawable2130837522=2130837522;
	public static final int drawable2130837523=2130837523;
	public static final int drawable2130837524=2130837524;
	public static final int drawable2130837525=2130837525;
	public static final int drawable2130837526=2130837526;
	public static final int drawable2130837527=2130837527;
	public static final int drawable2130837528=2130837528;
	public static final int drawable2130837529=2130837529;
	/**
	 * Last field in the file, though not the largest value. All 288 values are distinct, so any of
	 * these constants can stand as its own case label in a switch without a duplicate-label
	 * compile error.
	 */
	public static final int drawable2130837530=2130837530;
}
