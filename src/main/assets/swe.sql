CREATE TABLE BWORDS(_id INTEGER PRIMARY KEY, Value TEXT, Type TEXT, Variant TEXT, WordID INTEGER, Alternate TEXT, Comment TEXT, Explanation TEXT, Meaning TEXT, Phonetic TEXT, PhoneticFile TEXT, WPM INTEGER, CEFR INTEGER, Favourite INTEGER NOT NULL DEFAULT 0);
INSERT INTO BWORDS(_id, Value, Type, WordID, Alternate, Comment, Explanation, Meaning, Phonetic, PhoneticFile, WPM, CEFR) VALUES
(1, 'hus', 'subst.', 1, NULL, NULL, NULL, 'byggnad att bo i', 'hu:s', 'hus.swf', 900, 6),
(2, 'husa', 'verb', 2, NULL, NULL, NULL, 'ge plats åt', 'h`u:sa', 'husa.swf', 0, 3),
(3, 'stor', 'adj.', 3, NULL, NULL, NULL, 'som har stort omfång', 'stu:r', 'stor.swf', 1500, 6),
(4, 'liten', 'adj.', 4, 'lite', NULL, NULL, 'som har litet omfång', 'l`i:ten', 'liten.swf', 650, 6),
(5, 'bok', 'subst.', 5, NULL, NULL, NULL, 'tryckta blad i ett band', 'bo:k', 'bok.swf', 700, 5),
(6, 'läsa', 'verb', 6, NULL, NULL, NULL, 'ta del av en text', 'l`ä:sa', 'läsa.swf', 600, 5),
(7, 'år', 'subst.', 7, NULL, NULL, NULL, 'tolv månader', 'å:r', 'år.swf', 2000, 5),
(8, 'öga', 'subst.', 8, NULL, NULL, NULL, 'organ för synen', '`ö:ga', 'öga.swf', 400, 4),
(9, 'vara', 'verb', 9, NULL, 'oregelbundet', NULL, 'finnas, existera', 'v`a:ra', 'vara.swf', 5000, 6),
(10, 'vara', 'subst.', 10, NULL, NULL, 'sak som säljs', NULL, 'v`a:ra', 'vara.swf', 300, 2),
(11, 'god morgon', 'fras', 11, NULL, NULL, NULL, 'hälsning på morgonen', 'go:mor:ån', 'god morgon.swf', 30000, NULL);
CREATE TABLE BINDEX(_id INTEGER, Value TEXT, Rank INTEGER);
INSERT INTO BINDEX VALUES (1, 'huset', 0), (1, 'husen', 0), (5, 'böcker', 1), (6, 'läser', 0), (7, 'året', 0), (9, 'är', 0), (9, 'var', 1);
CREATE TABLE BCOMPOUND(_id INTEGER, CompoundID INTEGER, Value TEXT, Description TEXT, Inflection TEXT);
INSERT INTO BCOMPOUND VALUES (1, 1, 'hus|bil', 'bil att bo i', '-en -ar'), (5, 2, 'bok|hylla', NULL, '-n -or');
CREATE TABLE BDERIVATION(_id INTEGER, DerivationID INTEGER, Value TEXT, Inflection TEXT);
INSERT INTO BDERIVATION VALUES (1, 1, 'huslig', '-t -a');
CREATE TABLE BEXAMPLE(_id INTEGER, ExampleID INTEGER, Value TEXT);
INSERT INTO BEXAMPLE VALUES (1, 1, 'de bor i ett gult hus'), (6, 2, 'läsa en bok');
CREATE TABLE BIDIOM(_id INTEGER, IdiomID INTEGER, Value TEXT);
INSERT INTO BIDIOM VALUES (1, 1, 'hålla hus');
CREATE TABLE BINFLECT(_id INTEGER, Value TEXT);
INSERT INTO BINFLECT VALUES (1, 'huset'), (1, 'hus'), (1, 'husen'), (6, 'läste'), (6, 'läst');
CREATE TABLE BANTONYM(_id INTEGER, Value TEXT);
INSERT INTO BANTONYM VALUES (3, 'liten'), (4, 'stor');
CREATE TABLE BILLUSTR(_id INTEGER, Value TEXT);
INSERT INTO BILLUSTR VALUES (1, 'hus.jpg');
CREATE TABLE BREF(_id INTEGER, Value TEXT, Type TEXT);
INSERT INTO BREF VALUES (1, 'bostad', 'se även'), (10, 'handel', 'se även');
