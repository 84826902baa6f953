#!/usr/bin/env bash
# Starts the program on http://localhost:8080/: PostgreSQL, the database (created and loaded when
# it is not there), the folders under var/, then the application with the Jetty Maven plugin.
set -euo pipefail
cd "$(dirname "$0")"
bash scripts/db.sh
mkdir -p var/upload var/template/excel var/template/hwp var/gantt
exec mvn -B -q jetty:run "$@"
