CREATE TABLE IF NOT EXISTS ope_rec (
    opeRec VARCHAR(64) PRIMARY KEY,
    opeAaccount TEXT, opeID TEXT, menuID TEXT, opeIP TEXT, operDate TEXT, operTime TEXT,
    operBrowser TEXT, opeType TEXT, opeTranCode TEXT, opeReqParam TEXT, opeRepParam TEXT
);

DELIMITER //
CREATE OR REPLACE PROCEDURE rec_proc_insert(pOpeRec TEXT, pOpeAaccount TEXT, pOpeID TEXT,
    pMenuID TEXT, pOpeIP TEXT, pOperDate TEXT, pOperTime TEXT, pOperBrowser TEXT, pOpeType TEXT,
    pOpeTranCode TEXT, pOpeReqParam TEXT, OUT result INT)
BEGIN
    INSERT INTO ope_rec VALUES (pOpeRec, pOpeAaccount, pOpeID, pMenuID, pOpeIP, pOperDate, pOperTime,
        pOperBrowser, pOpeType, pOpeTranCode, pOpeReqParam, NULL);
    SET result = 0;
END//

CREATE OR REPLACE PROCEDURE rec_proc_update(pOpeRec TEXT, pOpeRepParam TEXT, OUT result INT)
BEGIN
    UPDATE ope_rec SET opeRepParam = pOpeRepParam WHERE opeRec = pOpeRec;
    SET result = IF(ROW_COUNT() > 0, 0, 1);
END//
DELIMITER ;
