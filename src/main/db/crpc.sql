-- Placeholder content (English): 39 chapters, 535 sections, 398 schedule rows; not the code's text.
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 535)
INSERT INTO Section (rowid, secNo, secTitle, secText, chapNo)
SELECT i, 'Section ' || i, 'Placeholder title of section ' || i,
       '<p>Placeholder text of <b>section ' || i || '</b>.</p><p>The real text is not shipped.</p>',
       'Chapter ' || ((i - 1) * 39 / 535 + 1) FROM n;
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 39)
INSERT INTO Chapter (rowid, chapNo, chapTitle, secRange)
SELECT i, 'Chapter ' || i, 'Placeholder chapter ' || i,
       (SELECT 'Sections ' || MIN(rowid) || '-' || MAX(rowid) FROM Section WHERE chapNo = 'Chapter ' || i) FROM n;
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 398)
INSERT INTO Schedule (rowid, secNo, offence, punishment, cognizableTest, bailableTest, courtType, chapNo)
SELECT i, 'Section ' || i, 'Placeholder offence ' || i, 'Imprisonment for ' || (i % 7 + 1) || ' years*or fine',
       CASE i % 2 WHEN 0 THEN 'Cognizable' ELSE 'Non-cognizable' END,
       CASE i % 3 WHEN 0 THEN 'Non-bailable' ELSE 'Bailable' END,
       CASE i % 4 WHEN 0 THEN 'Court of Session' ELSE 'Any Magistrate' END,
       'Chapter ' || (i % 23 + 1) FROM n;
