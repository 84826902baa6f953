#!/usr/bin/env bash
# Starts PostgreSQL and creates the dsdsm role and the database ($1, default dsdsm) from
# src/main/resources/db when missing. DROP=1 drops the database first (a fresh one from the schema and seed).
set -euo pipefail
db=${1:-dsdsm}
cd "$(dirname "$0")/.."
if ! command -v pg_ctlcluster >/dev/null || [ -z "$(ls /usr/lib/postgresql 2>/dev/null)" ]; then
	apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi
ver=$(ls /usr/lib/postgresql | sort -n | tail -1)
pg_lsclusters -h | grep -q "^$ver main" || pg_createcluster "$ver" main >/dev/null
pg_lsclusters -h | grep -q "^$ver main .* online" || pg_ctlcluster "$ver" main start
psql_admin() { su postgres -c "psql -v ON_ERROR_STOP=1 -qtA $*"; }
psql_admin "-c \"SELECT 1 FROM pg_roles WHERE rolname='dsdsm'\"" | grep -q 1 ||
	psql_admin "-c \"CREATE ROLE dsdsm LOGIN PASSWORD 'dsdsm'\""
if [ "${DROP:-}" = 1 ]; then psql_admin "-c 'DROP DATABASE IF EXISTS $db WITH (FORCE)'"; fi
if ! psql_admin "-c \"SELECT 1 FROM pg_database WHERE datname='$db'\"" | grep -q 1; then
	psql_admin "-c 'CREATE DATABASE $db OWNER dsdsm'"
	for f in src/main/resources/db/schema.sql src/main/resources/db/seed.sql; do
		PGPASSWORD=dsdsm psql -v ON_ERROR_STOP=1 -q -h localhost -U dsdsm -d "$db" -f "$f"
	done
fi
