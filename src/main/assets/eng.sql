CREATE TABLE TWORDS(_id INTEGER PRIMARY KEY, Translation TEXT, Synonym TEXT, Comment TEXT, Explanation TEXT, Antonym TEXT);
INSERT INTO TWORDS VALUES
(1, 'house', 'building', NULL, NULL, NULL),
(2, 'accommodate', 'lodge', NULL, NULL, NULL),
(3, 'big', 'large', NULL, NULL, 'small'),
(4, 'small', 'little', NULL, NULL, 'big'),
(5, 'book', NULL, NULL, NULL, NULL),
(6, 'read', NULL, NULL, NULL, NULL),
(7, 'year', NULL, NULL, NULL, NULL),
(8, 'eye', NULL, NULL, NULL, NULL),
(9, 'be', 'exist', 'irregular', NULL, NULL),
(10, 'goods', 'ware', NULL, 'something that is sold', NULL),
(11, 'good morning', NULL, NULL, NULL, NULL);
CREATE TABLE TINDEXER(_id INTEGER, Value TEXT, Rank INTEGER);
INSERT INTO TINDEXER VALUES (1, 'houses', 0), (5, 'books', 0), (7, 'years', 0), (8, 'eyes', 0);
CREATE TABLE TCOMPOUND(CompoundID INTEGER, Value TEXT, Description TEXT);
INSERT INTO TCOMPOUND VALUES (1, 'motorhome', 'a car to live in');
CREATE TABLE TDERIVATION(DerivationID INTEGER, Value TEXT);
INSERT INTO TDERIVATION VALUES (1, 'domestic');
CREATE TABLE TEXAMPLE(ExampleID INTEGER, Value TEXT);
INSERT INTO TEXAMPLE VALUES (1, 'they live in a yellow house'), (2, 'read a book');
CREATE TABLE TIDIOM(IdiomID INTEGER, Value TEXT);
INSERT INTO TIDIOM VALUES (1, 'keep house');
