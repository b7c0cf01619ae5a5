-- Datos de ejemplo del torneo (stand-in del archivo que se descarga): se cargan sobre el esquema
-- src/main/sql/intercollege.sql con sqlite3 (ver iniciar.sh).

INSERT INTO Torneos (idTorneos, NombreT, FechaInicio, FechaFinal)
VALUES (1, 'InterCollege 2015', '2015-04-04', '2015-06-27');

INSERT INTO Usuarios (NombreU, Password, Email, idTorneos, linkFacebook) VALUES
    ('Laura Gómez', 'clave1', 'laura@intercollege.example', 1, 'https://www.facebook.com/laura.intercollege'),
    ('Martín Ruiz', 'clave2', 'martin@intercollege.example', 1, NULL);

INSERT INTO Zonas (idZonas, NombreZ, idTorneos) VALUES (1, 'Norte', 1), (2, 'Sur', 1);

INSERT INTO Categorias (idCategorias, NombreC, idZonas, CantidadFechas) VALUES
    (1, 'Sub 16', 1, 3),
    (2, 'Sub 18', 1, 2),
    (3, 'Sub 14', 2, 2);

INSERT INTO Equipos (idEquipos, NombreE, idCategorias) VALUES
    (1, 'Leones', 1), (2, 'Tigres', 1), (3, 'Pumas', 1), (4, 'Halcones', 1),
    (5, 'Águilas', 2), (6, 'Cóndores', 2),
    (7, 'Delfines', 3), (8, 'Tiburones', 3);

INSERT INTO Partidos (idPartidos, idCategorias, Semana, Fecha, Hora, Equipo1, Equipo2, Jugado) VALUES
    (1, 1, 1, '2015-04-04', '10:00', 1, 2, 1),
    (2, 1, 1, '2015-04-04', '11:30', 3, 4, 1),
    (3, 1, 2, '2015-04-11', '10:00', 1, 3, 1),
    (4, 1, 2, '2015-04-11', '11:30', 2, 4, 1),
    (5, 1, 3, '2015-04-18', '10:00', 1, 4, 0),
    (6, 1, 3, '2015-04-18', '11:30', 2, 3, 0),
    (7, 2, 1, '2015-04-04', '15:00', 5, 6, 1),
    (8, 2, 2, '2015-04-11', '15:00', 6, 5, 0),
    (9, 3, 1, '2015-04-05', '09:00', 7, 8, 1),
    (10, 3, 2, '2015-04-12', '09:00', 8, 7, 0);

-- Leones 2-1 Tigres, Pumas 1-1 Halcones, Leones 1-1 Pumas, Tigres 3-0 Halcones,
-- Águilas 0-2 Cóndores, Delfines 1-0 Tiburones
INSERT INTO GolesEquipos (idEquipos, idPartidos) VALUES
    (1, 1), (1, 1), (2, 1),
    (3, 2), (4, 2),
    (1, 3), (3, 3),
    (2, 4), (2, 4), (2, 4),
    (6, 7), (6, 7),
    (7, 9);

INSERT INTO Jugadores (NombreJ, Posicion, Goles, idEquipos) VALUES
    ('Pedro Arce', 'ARQ', 0, 1),
    ('Juan Díaz', 'DEFI', 0, 2),
    ('Luis Ortiz', 'DEFD', 1, 3),
    ('Carlos Paz', 'MEDI', 1, 1),
    ('Diego Sosa', 'MEDC', 1, 4),
    ('Nicolás Vera', 'MEDD', 0, 2),
    ('Tomás Ríos', 'DEL', 3, 2),
    ('Andrés Luna', 'ARQ', 0, 7),
    ('Bruno Mena', 'DEFI', 0, 8),
    ('Ciro Funes', 'DEFD', 0, 7),
    ('Dante Gil', 'MEDI', 0, 8),
    ('Elías Toro', 'MEDD', 0, 7),
    ('Fabio Roca', 'DEL', 1, 7);
