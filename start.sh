#!/usr/bin/env bash
# Starts the program on http://localhost:8080/: PostgreSQL, the database (created and loaded when
# it is not there), the folders under var/, the stand-in servers (SMTP, XMPP), then the application with the
# Jetty Maven plugin.
set -euo pipefail
cd "$(dirname "$0")"
bash scripts/db.sh
mkdir -p var/upload var/template/hwp var/lib

# SMTP stand-in (GreenMail): SMTP on localhost:3025 with the account dsdsm/dsdsm that the EMAIL_*
# environment rows name; IMAP on localhost:3143 to read what arrived (login and password: the address).
greenmail=var/lib/greenmail-standalone-1.6.15.jar
[ -f "$greenmail" ] || mvn -B -q dependency:copy -Dartifact=com.icegreen:greenmail-standalone:1.6.15 -DoutputDirectory=var/lib
java -Dgreenmail.setup.test.smtp -Dgreenmail.setup.test.imap -Dgreenmail.hostname=127.0.0.1 \
	-Dgreenmail.api.port=3180 -Dgreenmail.users=dsdsm:dsdsm@localhost -jar "$greenmail" > var/greenmail.log 2>&1 &
trap 'kill $(jobs -p) 2>/dev/null' EXIT

# XMPP stand-in (stubs/standin/xmpp) for the messenger server: 127.0.0.1:5222, domain 127.0.0.1,
# with the admin account of Globals.openFireAdminId/Passwd
mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/classes:$(cat target/classpath.txt)" standin.xmpp.XmppStandInServer 5222 127.0.0.1 admin:admin > var/xmpp.log 2>&1 &

mvn -B -q jetty:run "$@"
