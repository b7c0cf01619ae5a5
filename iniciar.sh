#!/usr/bin/env bash
# Arranca la app en Robolectric (el host Android de este proyecto): arma la base de ejemplo con
# sqlite3, la sirve en 127.0.0.1 con python3 -m http.server (stand-in del servidor de archivos),
# lanza MainActivity con la URL apuntando ahi e imprime lo que muestra la pantalla; cada argumento
# es un paso (un item del menu, una fila, un texto del inicio, "atras" o "girar"; ver README).
set -euo pipefail
cd "$(dirname "$0")"
dir=$(mktemp -d)
sqlite3 "$dir/TorneoInterCollege" < src/main/sql/intercollege.sql
sqlite3 "$dir/TorneoInterCollege" < stubs/datos.sql
puerto=${PUERTO:-8765}
python3 -m http.server --bind 127.0.0.1 --directory "$dir" "$puerto" > /dev/null 2>&1 &
servidor=$!
trap 'kill $servidor; rm -rf "$dir"' EXIT
camino=$(IFS=';'; echo "$*")
mvn -B -q test -Dtest=Arranque -Durl="http://127.0.0.1:$puerto/TorneoInterCollege" -Dcamino="$camino"
