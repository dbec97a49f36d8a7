/*
 * Holds the app's fixed data and shared string keys. Player details come as two groups of parallel
 * arrays, INFO_* with eight entries and OTHER_INFO_* with sixteen, and index i of every array in a
 * group describes the same player. Single-value constants for each player are read out of those
 * arrays when the interface is initialised. The rest are feed endpoints, query parameter names and
 * values, search strings, date patterns, intent actions, tab labels and two loading-type codes.
 * Nothing here computes anything, so a maintainer's main job is keeping the arrays the same length
 * and in the same order.
 */
package com.pelvetra.azkals.constants;

import com.pelvetra.azkals.R;

/**
 * Interface fields are implicitly public, static and final, so the written modifiers change
 * nothing. A class can implement this interface to use the names unqualified, or refer to them as
 * AzkalsConstants.NAME.
 */
public interface AzkalsConstants {
	
	/**
	 * Request URL for the news feed. The three feed URLs share one host and differ only in the
	 * script name, so moving the host means editing all three together.
	 */
	public static final String GOOGLE_NEWS_AZKALS_URL = "http://feeds.example/news_feeds.php";
	
	/**
	 * Request URL for the image feed, on the same host as the news and video feeds.
	 */
	public static final String GOOGLE_IMAGES_AZKALS_URL = "http://feeds.example/images_feeds.php";
	
	/**
	 * Request URL for the video feed, on the same host as the other two feeds.
	 */
	public static final String YOUTUBE_VIDEOS_AZKALS_URL = "http://feeds.example/videos_feeds.php";
	
	/**
	 * Master order for the INFO_* group. Each INFO_* array holds exactly eight entries in this
	 * order. Inserting, removing or reordering a player here without making the same change in
	 * every other INFO_* array shifts one array against another, so a name would end up paired
	 * with someone else's details.
	 */
	public static final String[] INFO_NAMES = {"Phil YoungHusband", "James YoungHusband", "Neil Etheridge", "Aly Borromeo", "Anton Del Rosario", "Chieffy Caligdong", "Ian Araneta", "Chris Greatwich"};
	
	/**
	 * Each single-player constant is copied from its array element when the interface is
	 * initialised. The array has to be declared above these lines, because Java rejects a forward
	 * reference by simple name inside a field initialiser. Reordering the array silently changes
	 * which value each constant holds.
	 */
	public static final String PHILIP_YOUNGHUSBAND = INFO_NAMES[0];
	
	public static final String JAMES_YOUNGHUSBAND = INFO_NAMES[1];
	
	public static final String NEIL_EITHERIDGE = INFO_NAMES[2];
	
	public static final String ALY_BORROMEO = INFO_NAMES[3];
	
	public static final String ANTON_DEL_ROSARIO = INFO_NAMES[4];
	
	public static final String CHIEFFY_CALIGDONG = INFO_NAMES[5];
	
	public static final String IAN_ARANETA = INFO_NAMES[6];
	
	public static final String CHRIS_GREATWICH = INFO_NAMES[7];
	
	
	/**
	 * Android drawable resource ids, boxed as Integer, in INFO_NAMES order. Index 7 points to the
	 * shared filler drawable instead of a dedicated picture. The same filler stands in throughout
	 * OTHER_INFO_IMAGE_IDS.
	 */
	public static final Integer[] INFO_IMAGE_IDS = { R.drawable.younghusband_phil, R.drawable.younghusband_james,
			R.drawable.etheridge_neil, R.drawable.borromeo_aly, R.drawable.rosario_anton_del, R.drawable.caligdong_chieffy, 
			R.drawable.araneta_ian, R.drawable.azkals_filler };
	
	/**
	 * Full names in the same order as INFO_NAMES. Index 7 matches its short name exactly, so a
	 * display can show both without special handling.
	 */
	public static final String[] INFO_FN = { "Philip James Placer Younghusband", "James Joseph Placer Younghusband", "Neil Leonard Dula Etheridge",
			"Alexander Charles Luis Borromeo",  "Anton Edward Quimson del Rosario", "Emelio Asada Caligdong", "Ian Bayona Araneta", "Chris Greatwich"};
	
	
	/**
	 * Per-player full-name constants, each bound to the INFO_FN index of the matching INFO_NAMES
	 * entry.
	 */
	public static final String PHILIP_YOUNGHUSBAND_FN = INFO_FN[0];
	
	public static final String JAMES_YOUNGHUSBAND_FN = INFO_FN[1];
	
	public static final String NEIL_EITHERIDGE_FN = INFO_FN[2];
	
	public static final String ALY_BORROMEO_FN = INFO_FN[3];
	
	public static final String ANTON_DEL_ROSARIO_FN = INFO_FN[4];
	
	public static final String CHIEFFY_CALIGDONG_FN = INFO_FN[5];
	
	public static final String IAN_ARANETA_FN = INFO_FN[6];
	
	public static final String CHRIS_GREATWICH_FN = INFO_FN[7];
	
	
	/**
	 * Birth dates stored as ready-to-show text in day, month name, year order. They are not parsed
	 * dates, so sorting or age arithmetic would first require parsing with a matching pattern.
	 */
	public static final String[] INFO_BD = { "4 August 1987", "4 September 1986", "7 February 1990",
			"28 June 1983",  "23 December 1981", "8 September 1982", "2 March 1982", "30 September 1983"};
	
	
	/**
	 * Per-player birth-date constants taken from INFO_BD, with indexes lining up with INFO_NAMES.
	 */
	public static final String PHILIP_YOUNGHUSBAND_BD = INFO_BD[0];
	
	public static final String JAMES_YOUNGHUSBAND_BD = INFO_BD[1];
	
	public static final String NEIL_EITHERIDGE_BD = INFO_BD[2];
	
	public static final String ALY_BORROMEO_BD = INFO_BD[3];
	
	public static final String ANTON_DEL_ROSARIO_BD = INFO_BD[4];
	
	public static final String CHIEFFY_CALIGDONG_BD = INFO_BD[5];
	
	public static final String IAN_ARANETA_BD = INFO_BD[6];
	
	public static final String CHRIS_GREATWICH_BD = INFO_BD[7];
	
	
	/**
	 * Birthplaces as free text, with town, region and country separated by commas. Index 7 holds
	 * an empty string rather than null, so a reader gets "" for a missing value and can test it
	 * with isEmpty().
	 */
	public static final String[] INFO_BP = { "Ashford, Middlesex, England", "Ashford, Middlesex, England", "Enfield, London, England",
			"San Francisco, California, USA",  "San Francisco, California, USA", "Pototan, Iloilo, Philippines", 
			"Barotac Nuevo, Iloilo, Philippines", ""};
	
	/**
	 * Per-player birthplace constants from INFO_BP. The index 7 constant is therefore empty.
	 */
	public static final String PHILIP_YOUNGHUSBAND_BP = INFO_BP[0];
	
	public static final String JAMES_YOUNGHUSBAND_BP = INFO_BP[1];
	
	public static final String NEIL_EITHERIDGE_BP = INFO_BP[2];
	
	public static final String ALY_BORROMEO_BP = INFO_BP[3];
	
	public static final String ANTON_DEL_ROSARIO_BP = INFO_BP[4];
	
	public static final String CHIEFFY_CALIGDONG_BP = INFO_BP[5];
	
	public static final String IAN_ARANETA_BP = INFO_BP[6];
	
	public static final String CHRIS_GREATWICH_BP = INFO_BP[7];
	
	
	public static final String[] INFO_H = { "1.80m (5ft 11in)", "1.85m (6ft 1in)", "1.91m (6ft 3in)",
			"1.88m (6ft 2in)",  "1.80m (5ft 11in)", "1.65m (5ft 5in)", "1.77m (5ft 9 1\u20442in)", ""};
	
	
	/**
	 * Per-player height constants from INFO_H. These are display text only, with no numeric value
	 * to compare.
	 */
	public static final String PHILIP_YOUNGHUSBAND_H = INFO_H[0];
	
	public static final String JAMES_YOUNGHUSBAND_H = INFO_H[1];
	
	public static final String NEIL_EITHERIDGE_H = INFO_H[2];
	
	public static final String ALY_BORROMEO_H = INFO_H[3];
	
	public static final String ANTON_DEL_ROSARIO_H = INFO_H[4];
	
	public static final String CHIEFFY_CALIGDONG_H = INFO_H[5];
	
	public static final String IAN_ARANETA_H = INFO_H[6];
	
	public static final String CHRIS_GREATWICH_H = INFO_H[7];
	
	
	/**
	 * Playing positions as free text. One entry can list several roles separated by commas, as at
	 * indexes 3 and 5, so splitting on commas gives individual roles.
	 */
	public static final String[] INFO_P = { "Forward", "Centre midfield", "Goalkeeper",
			"Captain, Centre back",  "Centre back", "Left winger, Forward", "Forward", "Midfielder"};
	
	/**
	 * Per-player position constants from INFO_P, in the same index order.
	 */
	public static final String PHILIP_YOUNGHUSBAND_P = INFO_P[0];
	
	public static final String JAMES_YOUNGHUSBAND_P = INFO_P[1];
	
	public static final String NEIL_EITHERIDGE_P= INFO_P[2];
	
	public static final String ALY_BORROMEO_P = INFO_P[3];
	
	public static final String ANTON_DEL_ROSARIO_P = INFO_P[4];
	
	public static final String CHIEFFY_CALIGDONG_P = INFO_P[5];
	
	public static final String IAN_ARANETA_P = INFO_P[6];
	
	public static final String CHRIS_GREATWICH_P = INFO_P[7];
	
	
	/**
	 * Jersey numbers kept as strings so they can be shown directly. Any numeric use needs
	 * Integer.parseInt, which would throw on an empty entry.
	 */
	public static final String[] INFO_JN = { "10", "7", "1",
			"11",  "4", "13", "23", "18"};
	
	/**
	 * Per-player jersey-number constants from INFO_JN.
	 */
	public static final String PHILIP_YOUNGHUSBAND_JN = INFO_JN[0];
	
	public static final String JAMES_YOUNGHUSBAND_JN = INFO_JN[1];
	
	public static final String NEIL_EITHERIDGE_JN = INFO_JN[2];
	
	public static final String ALY_BORROMEO_JN = INFO_JN[3];
	
	public static final String ANTON_DEL_ROSARIO_JN = INFO_JN[4];
	
	public static final String CHIEFFY_CALIGDONG_JN = INFO_JN[5];
	
	public static final String IAN_ARANETA_JN = INFO_JN[6];
	
	public static final String CHRIS_GREATWICH_JN = INFO_JN[7];
	
	
	/**
	 * Profile texts, one per player in INFO_NAMES order. Paragraphs are separated by "\n\n", so a
	 * text view shows blank lines between them without extra markup. Indexes 4 and 7 are empty
	 * strings, so a reader checking for text should test isEmpty() rather than null.
	 */
	public static final String[] INFO_ABOUT = { "Filipino-British Phil Younghusband plays as forward of the Philippine Azkals. Similar to his older brother James of mere 11-month gap and co-Azkal Neil Etheridge, Phil also started with Chelsea Academy at the age of 9. Phil was Chelsea F.C. Youth Team's top scorer in 2003-2004 and 2004-2005 seasons, where he made his initial reserve start in November 2004. Phil went on to manage 21 appearances for the Chelsea reserve team, together with 18 starts and scoring five goals.\n\nTogether with James, Phil was invited to play for the Philippines in the course of  the 2005 South East Asian (SEA) Games and eventually became a significant member of the national team playing as forward since 2005. In 2007, he signed a contract with a Danish Club, Esbjerg fB going on loan transfer for the 2007 - 2008 season but returned to Chelsea during the January transfer window. In summer of 2008, his Chelsea contract ended and eventually moved to the Philippines.\n\nPhil, recently sealed the Philippines' 2-0 victory win over Mongolia when he scored the second goal with a curling shot in 92nd minute of game 1 of the AFC Challenge Cup 2012 last February 9, 2011 in Bacolod City, wherein his co-Azkal Chieffy Caligdong scored the Philippine Azkals' first football goal late in the first half.", 
			"James Younghusband, a Filipino-British footballer started his career after he signed up for Chelsea Academy at the age of 10 in 1996, together with brother Phil and Neil Etheridge, where he made a number of appearances for the Chelsea F.C. Youth Team and reserve team. During his scholarship in Chelsea, he attended the Salesian School in southwest London where he passed all his GCSEs and one A-Level. He has been playing football since he was 3-years-old. Because of this, it was a no-brainer for him to aspire to participate in the professional leagues later on in life.\n\nJames and his brother Phil was invited to play for the Philippines in South East Asian (SEA) Games in 2005. The talented central midfielder Azkal James can be deployed on either right back or right wing and once said, \"I want to accomplish in the Philippines what David Beckham plans to do in America – make football bigger.\"",
			"Filipino-British Neil Etheridge is the primary goalkeeper (GK) of the Philippine Azkals and a professional football player as a goalkeeper (GK) for Fulham FC of the English Premier League.\n\nNeil started attending Chelsea Academy as a forward with Phil and James Younghusband and eventually joined Fulham as a goalkeeper at age 15. He is furthermore a former England U-16 international, having featured in the Victory Shield when he was 16.  It was in 2007 that he was invited to play for the Philippine NT but declined. But in 2008, he was once again invited by past PFF President Mari Martinez and eventually acknowldedged the offer following a long conversation. Etheridge made his full international debut in the AFC Challenge Cup qualifiers playing in all three matches. He subsequently was called up again to join in for the 2008 AFF Suzuki Cup qualifiers, but similar to the previous bid in the AFC Challenge Cup, the team was not able to qualify.\n\nIn September 11, 2010, due to first-choice keeper David Stockdale's injury and second-choice Mark Schwarzer being called to play, Etheridge almost became the first South-East Asian player to play in the English Premier League after he was named on the Fulham bench versus Wolverhampton Wanderers.", 
			"The Philippine Azkals' captain (Jersey No. 11) is one of the oldest members of the team by tenure and one of the most aggressive players among the Azkals. Aly has suited up for the U-19 team, La Salle Greenhills, De La Salle University, Skyline College, Kaya FC and Global Smartmatic. He has played in all positions and was actually a goalkeeper until second year high school. Nothing's prepared him though for his accidental \"bump\" to captaincy in 2004. He previously played as goalkeeper (GK) but eventually became a significant player playing as midfield and forward. He initially represented the Philippines at U19 Level in the course of the 2000 AFC Youth Championship qualifiers and eventually became a strong member of the Azkals. He has furthermore represented the Philippines at under-23 level. He captained the Philippines under-23 team in the 2005 Southeast Asian Games on home land and was converted to a central defender.\n\nThe Azkals' captain is a versatile central back who is often deployed as a defensive midfielder and striker. He as well scored significant goals in the 2008 AFF Suzuki Cup with his equalizer versus Cambodia and East Timor.", 
			"", 
			"This pure Filipino-Ilonggo Azkal and soldier plays as a midfielder for the Philippine Azkals and Philippine Air Force Rider FC.\n\nGreatly acknowledged as the \"Chieffy\", this naturally-gifted winger was able to get on to his international debut in 2004 Tiger Cup Qualifiers wherein he scored 3 goals versus Timor Leste. He furthermore played for the Philippines U-23 at the 2006 South East Asian (SEA) Games and in a pre-SEA Games friendly match where he scored against Myanmar and Timor Leste. He is the cousin of Ian Araneta who is also a significant member of the Philippine Azkals.\n\nChieffy is the Azkals player who scored the first football goal in the Philippines' 2-0 victory over Mongolia late in the first half of their Asian Football Confederation (AFC) Challenge Cup qualifying match versus the Mongolians last February 9, 2011 in Bacolod City. Caligdong’s goal, which bounced between the legs of Mongolian keeper Ganbayar Tseveensuren, is also called a nutmeg (tunnel) shot in football parlance. Caligdong’s shot was one of the 2 goals the Azkals scored against the Mongolian Blue Wolves, wherein the second goal was done by co-Azkal Phil Younghusband.", 
			"This full blooded Pinoy football player, \"local Azkal\" as people put it, plays as a forward for the Philippine Azkals and a member of the Philippine Air Force FC.\n\nIan has moved up a long way from his humble beginnings. The eldest of four kids, Ian was born to a teacher and a retired soldier. His dad moreover, used to play football. Ian got hooked on the sport when he was already in grade four. He's already been with Air Force Riders for ten years. He's also played for the country's U-16, U-19, and U-21 squads.\n\nWhile Ian took up football in the likings of his dad, it furthermore goes down to the rest of his family. In fact, his youngest sister Mira plays in the U-16 and U-19 teams. From among the Azkals, Chieffy Caligdong is Ian's third cousin, while Yanti Barsales is his uncle. Even in Air Force, he has cousins Harold and Herbert Bayona to keep him company. His four-year-old son Ben is already beggining out in the sport.\n\nIan made his international debut in December 2002 on a friendly match versus Singapore and scored his first international goal in the 2008 AFF Suzuki Cup qualifiers, giving the national side the early lead over Laos. A very strong striker and a constant menace up front with his resolve and determination for goal, Ian scored his first international three-win success during the 2010 Long Teng Cup with a 5-0 win against Macau.",  
			""};
	
	
	/**
	 * Per-player profile constants from INFO_ABOUT. The index 4 and index 7 constants are empty
	 * strings.
	 */
	public static final String PHILIP_YOUNGHUSBAND_ABOUT = INFO_ABOUT[0];
	
	public static final String JAMES_YOUNGHUSBAND_ABOUT = INFO_ABOUT[1];
	
	public static final String NEIL_EITHERIDGE_ABOUT = INFO_ABOUT[2];
	
	public static final String ALY_BORROMEO_ABOUT = INFO_ABOUT[3];
	
	public static final String ANTON_DEL_ROSARIO_ABOUT = INFO_ABOUT[4];
	
	public static final String CHIEFFY_CALIGDONG_ABOUT = INFO_ABOUT[5];
	
	public static final String IAN_ARANETA_ABOUT = INFO_ABOUT[6];
	
	public static final String CHRIS_GREATWICH_ABOUT = INFO_ABOUT[7];
	
	/**
	 * Drawable ids for the sixteen OTHER_INFO_* players. Indexes 0, 3, 4, 7, 9 and 13 use the
	 * shared filler drawable. As with the INFO_* group, this array must stay in OTHER_INFO_NAMES
	 * order.
	 */
	public static final Integer[] OTHER_INFO_IMAGE_IDS = { R.drawable.azkals_filler, R.drawable.gier_rob, R.drawable.bermejo_joebel,
		R.drawable.azkals_filler,  R.drawable.azkals_filler, R.drawable.barsales_yanti, R.drawable.gener_roel, R.drawable.azkals_filler,
		R.drawable.ferrer_mark, R.drawable.azkals_filler, R.drawable.magarse_nestorio_jr, R.drawable.camcam_christopher,
		R.drawable.jaugan_peter, R.drawable.azkals_filler, R.drawable.relucio_kristopher, R.drawable.palmes_rey};

	/**
	 * Master order for the OTHER_INFO_* group. Every OTHER_INFO_* array has sixteen entries, and
	 * index i refers to the same player in each.
	 */
	public static final String[] OTHER_INFO_NAMES = {"Jason De Jong", "Rob Gier", "Joebel Bermejo", "David Basa", "Ray Jonsson",
		"Yanti Barsales", "Roel Gener", "Manuel Ott", "Mark Ferrer", "Eduard Sacapaño", "Nestorio Margarse", "Christopher Camcam",
		"Peter Jaugan", "Mark Drinkuth", "Kristopher Relucio", "Rey Palmes"};
	
	/**
	 * Per-player short-name constants from OTHER_INFO_NAMES. Like the INFO_* constants, each
	 * relies on its array being declared above it.
	 */
	public static final String JASON_DE_JONG = OTHER_INFO_NAMES[0];
	
	public static final String ROB_GIER = OTHER_INFO_NAMES[1];
	
	public static final String JOEBEL_BERMEJO = OTHER_INFO_NAMES[2];
	
	public static final String DAVID_BASA = OTHER_INFO_NAMES[3];
	
	public static final String RAY_JONSSON = OTHER_INFO_NAMES[4];
	
	public static final String YANTI_BARSALES = OTHER_INFO_NAMES[5];
	
	public static final String ROEL_GENER = OTHER_INFO_NAMES[6];
	
	public static final String MANUEL_OTT = OTHER_INFO_NAMES[7];
	
	public static final String MARK_FERRER = OTHER_INFO_NAMES[8];
	
	/**
	 * Java accepts Unicode letters in identifiers, so this name with Ñ compiles only when the
	 * compiler reads the source in the encoding it was saved in. The same holds for every
	 * EDUARD_SACAPAÑO_* constant below.
	 */
	public static final String EDUARD_SACAPAÑO = OTHER_INFO_NAMES[9];
	
	public static final String NESTORIO_MARGARSE = OTHER_INFO_NAMES[10];
	
	public static final String CHRISTOPHER_CAMCAM = OTHER_INFO_NAMES[11];
	
	public static final String PETER_JAUGAN = OTHER_INFO_NAMES[12];
	
	public static final String MARK_DRINKUTH = OTHER_INFO_NAMES[13];
	
	public static final String KRISTOPHER_RELUCIO = OTHER_INFO_NAMES[14];
	
	public static final String REY_PALMES = OTHER_INFO_NAMES[15];
	
	/**
	 * Full names in OTHER_INFO_NAMES order. Several entries repeat the short name unchanged, so
	 * both arrays must be edited if a name changes.
	 */
	public static final String[] OTHER_INFO_FN= {"Jason Nicolas Maria Dantes De Jong", "Robert James Dazo Gier", "Joebel Bermejo", "David Basa", "Ray Anthony Jónsson",
		"Yanti Barsales", "Roel Gener", "Manuel Ott", "Mark Ferrer", "Eduard Sacapaño", "Nestorio Margarse Jr.", "Christopher Camcam",
		"Peter Jaugan", "Mark Drinkuth", "Kristopher Relucio", "Rey Palmes"};
	
	/**
	 * Per-player full-name constants from OTHER_INFO_FN, indexed to match OTHER_INFO_NAMES.
	 */
	public static final String JASON_DE_JONG_FN= OTHER_INFO_FN[0];
	
	public static final String ROB_GIER_FN= OTHER_INFO_FN[1];
	
	public static final String JOEBEL_BERMEJO_FN= OTHER_INFO_FN[2];
	
	public static final String DAVID_BASA_FN= OTHER_INFO_FN[3];
	
	public static final String RAY_JONSSON_FN= OTHER_INFO_FN[4];
	
	public static final String YANTI_BARSALES_FN= OTHER_INFO_FN[5];
	
	public static final String ROEL_GENER_FN= OTHER_INFO_FN[6];
	
	public static final String MANUEL_OTT_FN= OTHER_INFO_FN[7];
	
	public static final String MARK_FERRER_FN= OTHER_INFO_FN[8];
	
	public static final String EDUARD_SACAPAÑO_FN= OTHER_INFO_FN[9];
	
	public static final String NESTORIO_MARGARSE_FN= OTHER_INFO_FN[10];
	
	public static final String CHRISTOPHER_CAMCAM_FN= OTHER_INFO_FN[11];
	
	public static final String PETER_JAUGAN_FN= OTHER_INFO_FN[12];
	
	public static final String MARK_DRINKUTH_FN= OTHER_INFO_FN[13];
	
	public static final String KRISTOPHER_RELUCIO_FN= OTHER_INFO_FN[14];
	
	public static final String REY_PALMES_FN= OTHER_INFO_FN[15];
	
	/**
	 * Birth dates as display text, in the same day, month name, year form as INFO_BD. A single
	 * parse pattern can therefore handle both groups if parsing is ever needed.
	 */
	public static final String[] OTHER_INFO_BD= {"28 February 1990", "6 January 1980", "28 February 1981", "2 April 1989", "3 February 1979",
		"6 February 1973", "27 June 1974", "6 May 1992", "12 February 1989", "14 February 1980", "3 May 1976", "30 September 1994",
		"2 July 1983", "12 June 1991", "22 April 1978", "27 December 1979"};
	
	/**
	 * Per-player birth-date constants from OTHER_INFO_BD.
	 */
	public static final String JASON_DE_JONG_BD= OTHER_INFO_BD[0];
	
	public static final String ROB_GIER_BD= OTHER_INFO_BD[1];
	
	public static final String JOEBEL_BERMEJO_BD= OTHER_INFO_BD[2];
	
	public static final String DAVID_BASA_BD= OTHER_INFO_BD[3];
	
	public static final String RAY_JONSSON_BD= OTHER_INFO_BD[4];
	
	public static final String YANTI_BARSALES_BD= OTHER_INFO_BD[5];
	
	public static final String ROEL_GENER_BD= OTHER_INFO_BD[6];
	
	public static final String MANUEL_OTT_BD= OTHER_INFO_BD[7];
	
	public static final String MARK_FERRER_BD= OTHER_INFO_BD[8];
	
	public static final String EDUARD_SACAPAÑO_BD= OTHER_INFO_BD[9];
	
	public static final String NESTORIO_MARGARSE_BD= OTHER_INFO_BD[10];
	
	public static final String CHRISTOPHER_CAMCAM_BD= OTHER_INFO_BD[11];
	
	public static final String PETER_JAUGAN_BD= OTHER_INFO_BD[12];
	
	public static final String MARK_DRINKUTH_BD= OTHER_INFO_BD[13];
	
	public static final String KRISTOPHER_RELUCIO_BD= OTHER_INFO_BD[14];
	
	public static final String REY_PALMES_BD= OTHER_INFO_BD[15];
	
	/**
	 * Birthplaces for the second group. Only indexes 1 and 4 hold text, and every other entry is
	 * an empty string, so readers should expect "" as the common case here.
	 */
	public static final String[] OTHER_INFO_BP= {"", "Ascot, England", "", "", "Iceland",
		"", "", "", "", "", "", "", "", "", "", ""};
	
	/**
	 * Per-player birthplace constants from OTHER_INFO_BP. All but two of them are empty strings.
	 */
	public static final String JASON_DE_JONG_BP= OTHER_INFO_BP[0];
	
	public static final String ROB_GIER_BP= OTHER_INFO_BP[1];
	
	public static final String JOEBEL_BERMEJO_BP= OTHER_INFO_BP[2];
	
	public static final String DAVID_BASA_BP= OTHER_INFO_BP[3];
	
	public static final String RAY_JONSSON_BP= OTHER_INFO_BP[4];
	
	public static final String YANTI_BARSALES_BP= OTHER_INFO_BP[5];
	
	public static final String ROEL_GENER_BP= OTHER_INFO_BP[6];
	
	public static final String MANUEL_OTT_BP= OTHER_INFO_BP[7];
	
	public static final String MARK_FERRER_BP= OTHER_INFO_BP[8];
	
	public static final String EDUARD_SACAPAÑO_BP= OTHER_INFO_BP[9];
	
	public static final String NESTORIO_MARGARSE_BP= OTHER_INFO_BP[10];
	
	public static final String CHRISTOPHER_CAMCAM_BP= OTHER_INFO_BP[11];
	
	public static final String PETER_JAUGAN_BP= OTHER_INFO_BP[12];
	
	public static final String MARK_DRINKUTH_BP= OTHER_INFO_BP[13];
	
	public static final String KRISTOPHER_RELUCIO_BP= OTHER_INFO_BP[14];
	
	public static final String REY_PALMES_BP= OTHER_INFO_BP[15];
	
	/**
	 * Heights in the same "metres (feet inches)" form as INFO_H. Only indexes 1 and 4 are filled,
	 * and the rest are empty strings.
	 */
	public static final String[] OTHER_INFO_H= {"", "1.78m (5ft 10in)", "", "", "1.75m (5ft 9in)",
		"", "", "", "", "", "", "", "", "", "", ""};
	
	/**
	 * Per-player height constants from OTHER_INFO_H, mostly empty.
	 */
	public static final String JASON_DE_JONG_H= OTHER_INFO_H[0];
	
	public static final String ROB_GIER_H= OTHER_INFO_H[1];
	
	public static final String JOEBEL_BERMEJO_H= OTHER_INFO_H[2];
	
	public static final String DAVID_BASA_H= OTHER_INFO_H[3];
	
	public static final String RAY_JONSSON_H= OTHER_INFO_H[4];
	
	public static final String YANTI_BARSALES_H= OTHER_INFO_H[5];
	
	public static final String ROEL_GENER_H= OTHER_INFO_H[6];
	
	public static final String MANUEL_OTT_H= OTHER_INFO_H[7];
	
	public static final String MARK_FERRER_H= OTHER_INFO_H[8];
	
	public static final String EDUARD_SACAPAÑO_H= OTHER_INFO_H[9];
	
	public static final String NESTORIO_MARGARSE_H= OTHER_INFO_H[10];
	
	public static final String CHRISTOPHER_CAMCAM_H= OTHER_INFO_H[11];
	
	public static final String PETER_JAUGAN_H= OTHER_INFO_H[12];
	
	public static final String MARK_DRINKUTH_H= OTHER_INFO_H[13];
	
	public static final String KRISTOPHER_RELUCIO_H= OTHER_INFO_H[14];
	
	public static final String REY_PALMES_H= OTHER_INFO_H[15];
	
	
	/**
	 * Positions for the second group. Index 7 is empty while its neighbours have one role each, so
	 * a display should handle a blank position.
	 */
	public static final String[] OTHER_INFO_P= {"Midfielder", "Defender", "Defender", "Defender", "Defender",
		"Forward", "Midfielder", "", "Midfielder", "Goalkeeper", "Midfielder", "Goalkeeper",
		"Forward", "Midfielder", "Defender", "Defender"};
	
	/**
	 * Per-player position constants from OTHER_INFO_P.
	 */
	public static final String JASON_DE_JONG_P= OTHER_INFO_P[0];
	
	public static final String ROB_GIER_P= OTHER_INFO_P[1];
	
	public static final String JOEBEL_BERMEJO_P= OTHER_INFO_P[2];
	
	public static final String DAVID_BASA_P= OTHER_INFO_P[3];
	
	public static final String RAY_JONSSON_P= OTHER_INFO_P[4];
	
	public static final String YANTI_BARSALES_P= OTHER_INFO_P[5];
	
	public static final String ROEL_GENER_P= OTHER_INFO_P[6];
	
	public static final String MANUEL_OTT_P= OTHER_INFO_P[7];
	
	public static final String MARK_FERRER_P= OTHER_INFO_P[8];
	
	public static final String EDUARD_SACAPAÑO_P= OTHER_INFO_P[9];
	
	public static final String NESTORIO_MARGARSE_P= OTHER_INFO_P[10];
	
	public static final String CHRISTOPHER_CAMCAM_P= OTHER_INFO_P[11];
	
	public static final String PETER_JAUGAN_P= OTHER_INFO_P[12];
	
	public static final String MARK_DRINKUTH_P= OTHER_INFO_P[13];
	
	public static final String KRISTOPHER_RELUCIO_P= OTHER_INFO_P[14];
	
	public static final String REY_PALMES_P= OTHER_INFO_P[15];
	
	
	/**
	 * Jersey numbers as strings. Index 7 is empty, and "2" appears at both index 1 and index 9, so
	 * these values are not unique and cannot serve as a lookup key for a player.
	 */
	public static final String[] OTHER_INFO_JN= {"17", "2", "25", "26", "27",
		"9", "6", "", "14", "2", "19", "20",
		"21", "30", "28", "15"};
	
	/**
	 * Per-player jersey-number constants from OTHER_INFO_JN. ROB_GIER_JN and EDUARD_SACAPAÑO_JN
	 * hold equal strings.
	 */
	public static final String JASON_DE_JONG_JN= OTHER_INFO_JN[0];
	
	public static final String ROB_GIER_JN= OTHER_INFO_JN[1];
	
	public static final String JOEBEL_BERMEJO_JN= OTHER_INFO_JN[2];
	
	public static final String DAVID_BASA_JN= OTHER_INFO_JN[3];
	
	public static final String RAY_JONSSON_JN= OTHER_INFO_JN[4];
	
	public static final String YANTI_BARSALES_JN= OTHER_INFO_JN[5];
	
	public static final String ROEL_GENER_JN= OTHER_INFO_JN[6];
	
	public static final String MANUEL_OTT_JN= OTHER_INFO_JN[7];
	
	public static final String MARK_FERRER_JN= OTHER_INFO_JN[8];
	
	public static final String EDUARD_SACAPAÑO_JN= OTHER_INFO_JN[9];
	
	public static final String NESTORIO_MARGARSE_JN= OTHER_INFO_JN[10];
	
	public static final String CHRISTOPHER_CAMCAM_JN= OTHER_INFO_JN[11];
	
	public static final String PETER_JAUGAN_JN= OTHER_INFO_JN[12];
	
	public static final String MARK_DRINKUTH_JN= OTHER_INFO_JN[13];
	
	public static final String KRISTOPHER_RELUCIO_JN= OTHER_INFO_JN[14];
	
	public static final String REY_PALMES_JN= OTHER_INFO_JN[15];
	
	
	/**
	 * Profile texts for the second group. Only index 0 has text, using "\n\n" between paragraphs
	 * like INFO_ABOUT, and the other fifteen entries are empty strings.
	 */
	public static final String[] OTHER_INFO_ABOUT= { "Born on to a Filipina mother and a Dutch father, Jason De Jong is a Filipino-Dutch professional football player playing as a midfielder for both the Philippine Azkals and Eerste Divisie club BV Veendam.\n\nAt 6, Jason already played intensely as he started out with a local football club in the Netherlands. Since then, he’s played in several teams such as Belgium Turnhout and NAC Breda, a premier league club in Holland. It was through the Internet that the Philippine Football Federation (PFF) discovered his Filipino roots and placed him in the Philippine Azkals.\n\nJason, branded as the \"Bad Boy\" among the Azkals, was originally invited to participate for the Netherlands U-19 team but turned down the offer to be able to play for the Philippines instead. In September 2008, Jason made his international debut for the Azkals in the qualifying rounds of the AFF Suzuki Cup in Cambodia. Like his teammates, the height of his international career was winning against Vietnam 2-0 in their hometown.\n\nMoreover, Jason has been well-behaved throughout his entire stint in the Philippine NT. He has not yet, by any means, been handed a red card. He’s just been suspended one time due to two yellow cards he received in Laos. But he has gotten into fights with other players simply because of how he plays.", 
			"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
	
	/**
	 * Per-player profile constants from OTHER_INFO_ABOUT. Every one except the index 0 constant is
	 * empty.
	 */
	public static final String JASON_DE_JONG_ABOUT= OTHER_INFO_ABOUT[0];
	
	public static final String ROB_GIER_ABOUT= OTHER_INFO_ABOUT[1];
	
	public static final String JOEBEL_BERMEJO_ABOUT= OTHER_INFO_ABOUT[2];
	
	public static final String DAVID_BASA_ABOUT= OTHER_INFO_ABOUT[3];
	
	public static final String RAY_JONSSON_ABOUT= OTHER_INFO_ABOUT[4];
	
	public static final String YANTI_BARSALES_ABOUT= OTHER_INFO_ABOUT[5];
	
	public static final String ROEL_GENER_ABOUT= OTHER_INFO_ABOUT[6];
	
	public static final String MANUEL_OTT_ABOUT= OTHER_INFO_ABOUT[7];
	
	public static final String MARK_FERRER_ABOUT= OTHER_INFO_ABOUT[8];
	
	public static final String EDUARD_SACAPAÑO_ABOUT= OTHER_INFO_ABOUT[9];
	
	public static final String NESTORIO_MARGARSE_ABOUT= OTHER_INFO_ABOUT[10];
	
	public static final String CHRISTOPHER_CAMCAM_ABOUT= OTHER_INFO_ABOUT[11];
	
	public static final String PETER_JAUGAN_ABOUT= OTHER_INFO_ABOUT[12];
	
	public static final String MARK_DRINKUTH_ABOUT= OTHER_INFO_ABOUT[13];
	
	public static final String KRISTOPHER_RELUCIO_ABOUT= OTHER_INFO_ABOUT[14];
	
	public static final String REY_PALMES_ABOUT= OTHER_INFO_ABOUT[15];
	
	
	/**
	 * Key string for the last selected tab. The space inside the literal is part of the key, so
	 * anything that stores or reads under this key must use the constant rather than a retyped
	 * string.
	 */
	public static final String LAST_SELECTED_TAB = "last selected tab";
	
	/**
	 * Key string for the last selected media tab. It is separate from LAST_SELECTED_TAB so the two
	 * selections do not overwrite each other.
	 */
	public static final String LAST_SELECTED_MEDIA_TAB = "last selected media tab";
	
	/**
	 * Equals MEDIA_KEYWORD_1 through MEDIA_KEYWORD_5 joined by OR_ESCAPED, in that order. Editing
	 * one keyword without updating this string makes the two forms disagree. '+' is the
	 * URL-encoded form of a space, and the quotes mark multi-word phrases.
	 */
	public static final String YOUTUBE_AZKALS_SEARCH_KEYWORD = "Azkals|\"Pilipinas+Futbol\"|\"Futbol+Pilipinas\"|\"Philippine+Football\"|\"Philippine+Football+Federation\"";

	/**
	 * First of five keywords that together make up YOUTUBE_AZKALS_SEARCH_KEYWORD. This one is a
	 * single word, so it needs no quotes.
	 */
	public static final String MEDIA_KEYWORD_1 = "Azkals";
	
	/**
	 * Two-word phrase, already URL-encoded with '+' and quoted so the words are matched together.
	 */
	public static final String MEDIA_KEYWORD_2 = "\"Pilipinas+Futbol\"";
	
	public static final String MEDIA_KEYWORD_3 = "\"Futbol+Pilipinas\"";
	
	public static final String MEDIA_KEYWORD_4 = "\"Philippine+Football\"";
	
	/**
	 * Last and longest phrase. Like the other quoted keywords, it is stored pre-encoded, so
	 * encoding it again would turn '+' into %2B.
	 */
	public static final String MEDIA_KEYWORD_5 = "\"Philippine+Football+Federation\"";	
	
	/**
	 * Search query built from Twitter search operators. Each from: term limits results to one
	 * account, OR joins the terms, and the closing hashtag term adds posts carrying that tag from
	 * any account.
	 */
	public static final String AZKALS_TWITTER_ACCOUNTS = "from:Phlazkals OR from:Anton_delro OR from:PhilYHusband OR from:JYH53 OR from:Neil38Ethridge OR from:Chrisgreatwich OR from:Simongreatwich OR from:Alybor11 OR from:Teampilipinas OR from:Azkals OR from:12_guirado OR from:AzkalNews OR from:Azkals_store OR #azkals";
	
	/**
	 * Query key for result ordering. It pairs with ORDERBY_PARAM_VALUE, so results are ordered by
	 * publication time.
	 */
	public static final String ORDERBY_PARAM = "orderby";
	
	public static final String ORDERBY_PARAM_VALUE = "published";
	
	/**
	 * Query key for the page size. The key sent is "items", whatever the constant's name suggests.
	 */
	public static final String MAX_RESULTS_PARAM = "items";
	
	/**
	 * Query keys for paging the news feed. The "last" key refers to the oldest id already held and
	 * the "latest" key to the newest, so one key pages backward and the other checks for newer
	 * entries.
	 */
	public static final String BEFORE_NEWS_PARAM = "lastNewsId";
	
	public static final String AFTER_NEWS_PARAM = "latestNewsId";
	
	/**
	 * Same backward and forward key pair as for news, here for the image feed.
	 */
	public static final String BEFORE_IMAGE_PARAM = "lastImageId";
	
	public static final String AFTER_IMAGE_PARAM = "latestImageId";
	
	/**
	 * Same backward and forward key pair, for the video feed.
	 */
	public static final String BEFORE_VIDEO_PARAM = "lastVideoId";
	
	public static final String AFTER_VIDEO_PARAM = "latestVideoId";
	
	/**
	 * Query key for a page number, used as an alternative to the id-based paging keys above.
	 */
	public static final String PAGE_PARAM = "page";
	
	/**
	 * Query key for the search text, which would carry values such as
	 * YOUTUBE_AZKALS_SEARCH_KEYWORD.
	 */
	public static final String Q_PARAM = "q";
	
	/**
	 * The bare pipe character that separates alternatives in the keyword string above.
	 */
	public static final String OR_ESCAPED = "|";
	
	/**
	 * The alt=json pair asks the YouTube data API for a JSON response instead of its default feed
	 * format.
	 */
	public static final String ALT_PARAM = "alt";
	
	public static final String ALT_PARAM_VALUE = "json";
	
	/**
	 * The v=2 pair selects version 2 of the YouTube data API's response format.
	 */
	public static final String V_PARAM = "v";
	
	public static final String V_PARAM_VALUE = "2";
	
	/**
	 * YouTube thumbnail name for the standard-size image.
	 */
	public static final String IMAGE_DEFAULT = "default";
	
	/**
	 * YouTube thumbnail name for the higher-quality image.
	 */
	public static final String IMAGE_HQDEFAULT = "hqdefault";
	
	/**
	 * SimpleDateFormat pattern for a two-digit year.
	 */
	public static final String CALENDAR_FORMAT_1 = "yy";
	
	/**
	 * Pattern for day and short month name. The day has no leading zero, and the month text
	 * follows the formatter's locale.
	 */
	public static final String CALENDAR_FORMAT_2 = "d MMM";
	
	/**
	 * 24-hour time with unpadded hours. For example, 21:05 formats as "21:05", and five past nine
	 * in the morning formats as "9:05".
	 */
	public static final String CALENDAR_FORMAT_3 = "H:mm";
	
	/**
	 * Full short date that adds the two-digit year of CALENDAR_FORMAT_1 to CALENDAR_FORMAT_2.
	 */
	public static final String CALENDAR_FORMAT_4 = "d MMM yy";
	
	/**
	 * Search endpoint for the YouTube data API. The alt, v, q and orderby constants above are
	 * query keys and values for this kind of request.
	 */
	public static final String YOUTUBE_API_SEARCH_URL = "https://gdata.youtube.com/feeds/api/videos";
	
	/**
	 * Intent action string, prefixed with the app package so it cannot collide with actions from
	 * other apps. Sender and receiver must use this exact constant for a match.
	 */
	public static final String BACK_TO_PLAYERS_INTENT = "com.pelvetra.azkals.intent.action.BACK_TO_PLAYERS";
	
	/**
	 * Action string for the feeds view becoming visible for the first time. It follows the same
	 * package-prefixed pattern as the photos and videos actions below.
	 */
	public static final String FEEDS_FIRST_TIME_VISIBLE_INTENT = "com.pelvetra.azkals.intent.action.FEEDS_FIRST_TIME_VISIBLE";
	
	public static final String PHOTOS_FIRST_TIME_VISIBLE_INTENT = "com.pelvetra.azkals.intent.action.PHOTOS_FIRST_TIME_VISIBLE";
	
	public static final String VIDEOS_FIRST_TIME_VISIBLE_INTENT = "com.pelvetra.azkals.intent.action.VIDEOS_FIRST_TIME_VISIBLE";
	
	/**
	 * Seven tab label strings. Any code that finds a tab by its label compares against this exact
	 * text, so renaming a label here also changes that lookup.
	 */
	public static final String TAB_INFO = "Info";
	
	public static final String TAB_FEEDS = "Feeds";
	
	public static final String TAB_HEADLINES = "Headlines";
	
	public static final String TAB_PHOTOS = "Photos";
	
	public static final String TAB_VIDEOS = "Videos";

	public static final String TAB_CHEER = "Cheer";
	
	public static final String TAB_MEDIA = "Media";
	
	/**
	 * Key string for marking that a player profile was viewed. Like the tab keys, it contains
	 * spaces that are part of the key.
	 */
	public static final String PLAYER_PROFILE_VIEWED = "player profile viewed";
	
	/**
	 * Loading-type code for reloading from the start. It must stay different from
	 * LOADING_TYPE_MORE, since each value picks a different path.
	 */
	public static final int LOADING_TYPE_REFRESH = 0;
	
	/**
	 * Loading-type code for fetching further items after those already loaded, with value 1
	 * against 0 for a refresh.
	 */
	public static final int LOADING_TYPE_MORE = 1;
}
