-- Esquema de la base de datos del torneo que descarga la app (SQLite).
-- Las tablas llevan las columnas de las sentencias INSERT/UPDATE de las Clases; las vistas,
-- los nombres exactos que leen los fillClass (SQLDroid distingue mayusculas).

CREATE TABLE Torneos (
    idTorneos   INTEGER PRIMARY KEY AUTOINCREMENT,
    NombreT     TEXT NOT NULL,
    FechaInicio TEXT,
    FechaFinal  TEXT
);

CREATE TABLE Usuarios (
    idUsuarios   INTEGER PRIMARY KEY AUTOINCREMENT,
    NombreU      TEXT NOT NULL,
    Password     TEXT NOT NULL,
    Email        TEXT NOT NULL,
    idTorneos    INTEGER NOT NULL REFERENCES Torneos,
    linkFacebook TEXT
);

CREATE TABLE Zonas (
    idZonas   INTEGER PRIMARY KEY AUTOINCREMENT,
    NombreZ   TEXT NOT NULL,
    idTorneos INTEGER NOT NULL REFERENCES Torneos
);

CREATE TABLE Categorias (
    idCategorias   INTEGER PRIMARY KEY AUTOINCREMENT,
    NombreC        TEXT NOT NULL,
    idZonas        INTEGER NOT NULL REFERENCES Zonas,
    CantidadFechas INTEGER NOT NULL
);

CREATE TABLE Equipos (
    idEquipos    INTEGER PRIMARY KEY AUTOINCREMENT,
    NombreE      TEXT NOT NULL,
    idCategorias INTEGER NOT NULL REFERENCES Categorias
);

CREATE TABLE Partidos (
    idPartidos   INTEGER PRIMARY KEY AUTOINCREMENT,
    idCategorias INTEGER NOT NULL REFERENCES Categorias,
    Semana       INTEGER NOT NULL,
    Fecha        TEXT NOT NULL,
    Hora         TEXT,
    Equipo1      INTEGER NOT NULL REFERENCES Equipos,
    Equipo2      INTEGER NOT NULL REFERENCES Equipos,
    Jugado       INTEGER NOT NULL DEFAULT 0,
    idArbitros   INTEGER,
    idCanchas    INTEGER
);

CREATE TABLE GolesEquipos (
    idGolesEquipos INTEGER PRIMARY KEY AUTOINCREMENT,
    idEquipos      INTEGER NOT NULL REFERENCES Equipos,
    idPartidos     INTEGER NOT NULL REFERENCES Partidos
);

CREATE TABLE Jugadores (
    idJugadores INTEGER PRIMARY KEY AUTOINCREMENT,
    NombreJ     TEXT NOT NULL,
    Posicion    TEXT NOT NULL,
    Goles       INTEGER NOT NULL DEFAULT 0,
    idEquipos   INTEGER NOT NULL REFERENCES Equipos
);

CREATE VIEW VUsuarios AS
SELECT u.idUsuarios, u.NombreU, u.Password AS password, u.Email, u.linkFacebook,
       t.idTorneos, t.NombreT, t.FechaInicio, t.FechaFinal
FROM Usuarios u JOIN Torneos t ON t.idTorneos = u.idTorneos;

CREATE VIEW VZonas AS
SELECT z.idZonas, z.NombreZ, z.idTorneos,
       (SELECT COUNT(*) FROM Categorias c WHERE c.idZonas = z.idZonas) AS cantCategorias,
       (SELECT COUNT(*) FROM Equipos e JOIN Categorias c ON c.idCategorias = e.idCategorias
         WHERE c.idZonas = z.idZonas) AS cantEquipos
FROM Zonas z;

CREATE VIEW VCategorias AS
SELECT c.idCategorias, c.NombreC, c.CantidadFechas,
       (SELECT COUNT(*) FROM Equipos e WHERE e.idCategorias = c.idCategorias) AS cantEquipos,
       z.idZonas, z.NombreZ
FROM Categorias c JOIN Zonas z ON z.idZonas = c.idZonas;

CREATE VIEW VPartidos AS
SELECT p.idPartidos, p.Semana, p.Fecha, p.Hora,
       p.Equipo1, e1.NombreE AS Nombre1, p.Equipo2, e2.NombreE AS Nombre2,
       c.idCategorias, c.NombreC, z.idZonas, z.NombreZ, p.Jugado AS jugado,
       (SELECT COUNT(*) FROM GolesEquipos g WHERE g.idPartidos = p.idPartidos AND g.idEquipos = p.Equipo1) AS Goles1,
       (SELECT COUNT(*) FROM GolesEquipos g WHERE g.idPartidos = p.idPartidos AND g.idEquipos = p.Equipo2) AS Goles2
FROM Partidos p
JOIN Equipos e1 ON e1.idEquipos = p.Equipo1
JOIN Equipos e2 ON e2.idEquipos = p.Equipo2
JOIN Categorias c ON c.idCategorias = p.idCategorias
JOIN Zonas z ON z.idZonas = c.idZonas;

-- Un partido jugado por equipo: goles propios y ajenos, de los que salen los puntos.
CREATE VIEW VResultados AS
SELECT Equipo1 AS idEquipos, Goles1 AS GolesFavor, Goles2 AS GolesContra FROM VPartidos WHERE jugado = 1
UNION ALL
SELECT Equipo2, Goles2, Goles1 FROM VPartidos WHERE jugado = 1;

CREATE VIEW VEquipos AS
SELECT e.idEquipos, e.NombreE, c.idCategorias, c.NombreC, z.idZonas, z.NombreZ,
       COUNT(r.idEquipos) AS fechasJugadas,
       COALESCE(SUM(r.GolesFavor), 0) AS GolesFavor,
       COALESCE(SUM(r.GolesContra), 0) AS GolesContra,
       COALESCE(SUM(CASE WHEN r.GolesFavor > r.GolesContra THEN 3
                         WHEN r.GolesFavor = r.GolesContra THEN 1 ELSE 0 END), 0) AS puntos
FROM Equipos e
JOIN Categorias c ON c.idCategorias = e.idCategorias
JOIN Zonas z ON z.idZonas = c.idZonas
LEFT JOIN VResultados r ON r.idEquipos = e.idEquipos
GROUP BY e.idEquipos;

CREATE VIEW VGolesEquipos AS
SELECT g.idGolesEquipos AS idGoles, g.idEquipos, e.NombreE, g.idPartidos
FROM GolesEquipos g JOIN Equipos e ON e.idEquipos = g.idEquipos;

CREATE VIEW VJugadores AS
SELECT j.idJugadores, j.NombreJ, j.Posicion, j.Goles, j.idEquipos,
       e.NombreE, c.idCategorias, c.NombreC
FROM Jugadores j
JOIN Equipos e ON e.idEquipos = j.idEquipos
JOIN Categorias c ON c.idCategorias = e.idCategorias;
