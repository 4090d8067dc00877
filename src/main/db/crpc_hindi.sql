-- Placeholder content (Hindi): the same rows as crpc.sql, each title beginning with its number.
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 535)
INSERT INTO Section (rowid, secNo, secTitle, secText, chapNo)
SELECT i, 'धारा ' || i, 'धारा ' || i || ' का प्लेसहोल्डर शीर्षक',
       '<p><b>धारा ' || i || '</b> का प्लेसहोल्डर पाठ।</p><p>असली पाठ शामिल नहीं है।</p>',
       'अध्याय ' || ((i - 1) * 39 / 535 + 1) FROM n;
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 39)
INSERT INTO Chapter (rowid, chapNo, chapTitle, secRange)
SELECT i, 'अध्याय ' || i, 'प्लेसहोल्डर अध्याय ' || i,
       (SELECT 'धारा ' || MIN(rowid) || '-' || MAX(rowid) FROM Section WHERE chapNo = 'अध्याय ' || i) FROM n;
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 398)
INSERT INTO Schedule (rowid, secNo, offence, punishment, cognizableTest, bailableTest, courtType, chapNo)
SELECT i, 'धारा ' || i, 'प्लेसहोल्डर अपराध ' || i, (i % 7 + 1) || ' वर्ष का कारावास*या जुर्माना',
       CASE i % 2 WHEN 0 THEN 'संज्ञेय' ELSE 'असंज्ञेय' END,
       CASE i % 3 WHEN 0 THEN 'अजमानतीय' ELSE 'जमानतीय' END,
       CASE i % 4 WHEN 0 THEN 'सेशन न्यायालय' ELSE 'कोई मजिस्ट्रेट' END,
       'अध्याय ' || (i % 23 + 1) FROM n;
