-- The tables as MyDatabase_Impl creates and validates them, at the schema version Room opens.
PRAGMA user_version = 26;
CREATE TABLE `Chapter` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapNo` TEXT, `chapTitle` TEXT, `secRange` TEXT);
CREATE TABLE `Section` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `secNo` TEXT, `secTitle` TEXT, `secText` TEXT, `chapNo` TEXT);
CREATE TABLE `Schedule` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `secNo` TEXT, `offence` TEXT, `punishment` TEXT, `cognizableTest` TEXT, `bailableTest` TEXT, `courtType` TEXT, `chapNo` TEXT);
